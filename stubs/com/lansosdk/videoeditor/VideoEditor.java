// Stand-in for the lansosdk video editor, which can't be had here: runs Debian's ffmpeg with the callers' argument arrays.
package com.lansosdk.videoeditor;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoEditor {
    static final String FFMPEG = "/usr/bin/ffmpeg";
    /** Codec names of the original library's hardware path; plain ffmpeg lacks them, so they fail as unknown codecs. */
    static final String HW_DECODER = "lansoh264_dec", HW_ENCODER = "lansoh264_enc";
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(\\.\\d+)?)");

    public int encodeBitRate = 0;
    public boolean isForceHWEncoder, isForceSoftWareDecoder, isForceSoftWareEncoder;
    private onVideoEditorProgressListener progressListener;
    private onVideoEditorEncodeChangedListener encodeChangedListener;

    public void setOnProgessListener(onVideoEditorProgressListener listener) {
        progressListener = listener;
    }

    public void setOnEncodeChangedListener(onVideoEditorEncodeChangedListener listener) {
        encodeChangedListener = listener;
    }

    public void setEncodeBitRate(int bitRate) {
        encodeBitRate = bitRate;
    }

    /** 0: not the maker's demo build. */
    public int getLanSongSDKType() {
        return 0;
    }

    public static int make16Before(int value) {
        return value / 16 * 16;
    }

    /** Huawei Kirin (麒麟) chips report hardware names like "kirin970" or "hi3660". */
    public static boolean isQiLinSoc() {
        return Build.HARDWARE != null && Build.HARDWARE.toLowerCase().matches(".*(kirin|hi3).*");
    }

    public boolean checkSoftDecoder() {
        return !ffmpegLists("-decoders", HW_DECODER);
    }

    public boolean checkSoftEncoder() {
        return !ffmpegLists("-encoders", HW_ENCODER);
    }

    private static boolean ffmpegLists(String option, String codec) {
        try {
            Process p = new ProcessBuilder(FFMPEG, "-hide_banner", option).redirectErrorStream(true).start();
            boolean found = new String(p.getInputStream().readAllBytes()).contains(" " + codec + " ");
            p.waitFor();
            return found;
        } catch (Exception e) {
            return false;
        }
    }

    public void sendEncoderEnchange() {
        final onVideoEditorEncodeChangedListener l = encodeChangedListener;
        if (l != null) post(() -> l.onChanged(this, false));
    }

    /** Appends the encoder, bit rate and output to cmds and runs them. */
    public int executeWithEncoder(List<String> cmds, int bitRate, String dstPath, boolean isHWEncoder) {
        List<String> all = new ArrayList<>(cmds);
        all.addAll(Arrays.asList("-vcodec", isHWEncoder ? HW_ENCODER : "libx264"));
        if (bitRate > 0) all.addAll(Arrays.asList("-b:v", String.valueOf(bitRate)));
        all.addAll(Arrays.asList("-y", dstPath));
        return executeVideoEditor(all.toArray(new String[0]));
    }

    /** Runs ffmpeg with these arguments on the calling thread; 0 on success. Progress is measured against the first input. */
    public int executeVideoEditor(String[] array) {
        final onVideoEditorProgressListener l = progressListener;
        float duration = 0;
        for (int i = 0; l != null && i + 1 < array.length; i++) {
            if ("-i".equals(array[i])) {
                MediaInfo info = new MediaInfo(array[i + 1]);
                info.prepare();
                duration = info.vDuration;
                break;
            }
        }
        final float seconds = duration;
        return ffmpeg(Arrays.asList(array), seconds, f -> post(() -> l.onProgress(this, (int) (f * 100))));
    }

    /** Runs ffmpeg with args; tells progress (0 to 1 of seconds, when known) from its time= lines. */
    public static int ffmpeg(List<String> args, float seconds, Consumer<Float> progress) {
        List<String> cmd = new ArrayList<>(Arrays.asList(FFMPEG, "-hide_banner", "-nostdin", "-y"));
        cmd.addAll(args);
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            InputStream in = p.getInputStream();
            StringBuilder line = new StringBuilder();
            for (int c; (c = in.read()) != -1; ) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                Matcher m = TIME.matcher(line);
                if (seconds > 0 && m.find()) {
                    float t = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Float.parseFloat(m.group(3));
                    progress.accept(Math.min(1f, t / seconds));
                }
                line.setLength(0);
            }
            return p.waitFor();
        } catch (Exception e) {
            return -1;
        }
    }

    private static void post(Runnable r) {
        if (Looper.getMainLooper() == null) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}

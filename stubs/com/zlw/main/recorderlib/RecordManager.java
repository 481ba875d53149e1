// Stand-in for zlw recorderlib's RecordManager, which can't be had here (the microphone is a device): stop() writes,
// with Debian's ffmpeg, a tone file as long as the recording ran into the record dir and reports it to the listener.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lansosdk.videoeditor.VideoEditor;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.util.Arrays;

public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();
    private RecordConfig config = new RecordConfig();
    private String dir;
    private RecordResultListener listener;
    private long startedAt = -1;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean showLog) {
        if (dir == null) dir = application.getCacheDir().getAbsolutePath();
    }

    public RecordConfig getRecordConfig() {
        return config;
    }

    public void changeRecordConfig(RecordConfig config) {
        this.config = config;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        config.format = format;
    }

    public void changeRecordDir(String dir) {
        this.dir = dir;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.listener = listener;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startedAt < 0) return;
        float seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000f;
        startedAt = -1;
        new File(dir).mkdirs();
        // The extension comes from the format's name, and this stub's RecordFormat has only MP3,
        // where the recorder library also offers WAV and PCM.
        File out = new File(dir, "record_" + System.currentTimeMillis() + "." + config.format.name().toLowerCase());
        // The encoding set through setEncodingConfig is not used here; only the sample rate
        // reaches the tone file.
        int rc = VideoEditor.ffmpeg(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=880:duration=" + seconds,
                "-ar", String.valueOf(config.sampleRate), out.getPath()), 0, f -> { });
        if (rc != 0 || listener == null) return;
        RecordResultListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> l.onResult(out));
    }
}

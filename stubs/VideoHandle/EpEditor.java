// Stand-in for the VideoHandle (EpEditor) video editor, which can't be had here: builds ffmpeg commands and runs Debian's ffmpeg on a worker thread.
package VideoHandle;

import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.VideoEditor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EpEditor {

    public enum PTS { ALL }

    /** Output file; setHeight, setWidth in pixels, frameRate, bitRate in Mbit/s (0: keep). */
    public static class OutputOption {
        final String path;
        int width, height;
        public int frameRate, bitRate;

        public OutputOption(String path) {
            this.path = path;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /** Speed change of video and audio; atempo takes 0.5 at least, so slower tempos chain atempo=0.5 filters. */
    public static void changePTS(String in, String out, float speed, PTS pts, OnEditorListener cb) {
        String tempo = "";
        float rest = speed;
        for (; rest < 0.5f; rest /= 0.5f) tempo += "atempo=0.5,";
        String f = "[0:v]setpts=" + (1 / speed) + "*PTS[v];[0:a]" + tempo + "atempo=" + rest + "[a]";
        start(Arrays.asList("-i", in, "-filter_complex", f, "-map", "[v]", "-map", "[a]", out), Collections.singletonList(in), 1 / speed, cb);
    }

    /** Mixes the music into the video's own audio (if it has any) at the two volumes, keeping the video's length. */
    public static void music(String video, String music, String out, float videoVolume, float musicVolume, OnEditorListener cb) {
        String f = "[1:a]volume=" + musicVolume + ",apad[a1];" + (probe(video, "a").isEmpty() ? "[a1]anull[a]"
                : "[0:a]volume=" + videoVolume + "[a0];[a0][a1]amix=inputs=2:duration=first:normalize=0[a]");
        start(Arrays.asList("-i", video, "-i", music, "-filter_complex", f, "-map", "0:v", "-map", "[a]", "-c:v", "copy", "-shortest", out),
                Collections.singletonList(video), 1, cb);
    }

    /** Draws the clip's texts (drawtext, shown from start to end second). */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener cb) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", video.path));
        StringBuilder vf = new StringBuilder();
        try {
            for (EpText t : video.texts) {
                File text = File.createTempFile("eptext", ".txt");
                Files.write(text.toPath(), t.text.getBytes(StandardCharsets.UTF_8));
                vf.append(vf.length() > 0 ? "," : "").append("drawtext=fontfile='").append(t.font).append("':textfile='").append(text)
                        .append("':expansion=none:fontsize=").append(t.size).append(":fontcolor=").append(t.color.name().toLowerCase())
                        .append(":x=").append(t.position.x).append(":y=").append(t.position.y)
                        .append(":enable='between(t,").append(t.start).append(",").append(t.end).append(")'");
            }
        } catch (Exception e) {
            cb.onFailure();
            return;
        }
        if (vf.length() > 0) args.addAll(Arrays.asList("-vf", vf.toString()));
        start(output(args, option), Collections.singletonList(video.path), 1, cb);
    }

    public static void merge(List<EpVideo> videos, OutputOption option, OnEditorListener cb) {
        concat(videos, option, cb);
    }

    /** Runs a whole command line split on spaces; duration in microseconds, 0 to measure the first input. */
    public static void execCmd(String cmd, long duration, OnEditorListener cb) {
        List<String> args = Arrays.asList(cmd.trim().split("\\s+"));
        if (duration > 0) new Thread(() -> run(args, duration / 1e6f, cb)).start();
        else start(args, Collections.singletonList(args.get(args.indexOf("-i") + 1)), 1, cb);
    }

    /** Joins the clips one after another, each scaled and padded to the output size when one is set; a clip without sound gets a silent track of its length. */
    private static void concat(List<? extends EpVideo> videos, OutputOption o, OnEditorListener cb) {
        List<String> args = new ArrayList<>(), paths = new ArrayList<>();
        StringBuilder f = new StringBuilder(), join = new StringBuilder();
        for (int i = 0; i < videos.size(); i++) {
            paths.add(videos.get(i).path);
            args.addAll(Arrays.asList("-i", videos.get(i).path));
            f.append("[").append(i).append(":v]");
            if (o.width > 0 && o.height > 0) {
                String s = o.width + ":" + o.height;
                f.append("scale=").append(s).append(":force_original_aspect_ratio=decrease,pad=").append(s).append(":(ow-iw)/2:(oh-ih)/2,");
            }
            f.append("setsar=1").append(o.frameRate > 0 ? ",fps=" + o.frameRate : "").append("[v").append(i).append("];");
            String audio = "[" + i + ":a]";
            if (probe(videos.get(i).path, "a").isEmpty()) {
                MediaInfo info = new MediaInfo(videos.get(i).path);
                info.prepare();
                f.append("anullsrc=d=").append(info.vDuration).append("[s").append(i).append("];");
                audio = "[s" + i + "]";
            }
            join.append("[v").append(i).append("]").append(audio);
        }
        f.append(join).append("concat=n=").append(videos.size()).append(":v=1:a=1[v][a]");
        args.addAll(Arrays.asList("-filter_complex", f.toString(), "-map", "[v]", "-map", "[a]"));
        start(output(args, o), paths, 1, cb);
    }

    private static List<String> output(List<String> args, OutputOption o) {
        if (o.width > 0 && o.height > 0) args.addAll(Arrays.asList("-s", o.width + "x" + o.height));
        if (o.frameRate > 0) args.addAll(Arrays.asList("-r", String.valueOf(o.frameRate)));
        if (o.bitRate > 0) args.addAll(Arrays.asList("-b:v", o.bitRate + "M"));
        args.add(o.path);
        return args;
    }

    /** Runs on a new thread; progress is measured against the summed durations of the inputs times scale. */
    private static void start(List<String> args, List<String> timed, float scale, OnEditorListener cb) {
        new Thread(() -> {
            float seconds = 0;
            for (String path : timed) {
                MediaInfo info = new MediaInfo(path);
                info.prepare();
                seconds += info.vDuration;
            }
            run(args, seconds * scale, cb);
        }).start();
    }

    /** ffprobe's indexes of the path's streams of a kind ("a"). */
    private static String probe(String path, String kind) {
        try {
            Process p = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-select_streams", kind, "-show_entries",
                    "stream=index", "-of", "csv=p=0", path).start();
            String s = new String(p.getInputStream().readAllBytes()).trim();
            p.waitFor();
            return s;
        } catch (Exception e) {
            return "";
        }
    }

    private static void run(List<String> args, float seconds, OnEditorListener cb) {
        if (VideoEditor.ffmpeg(args, seconds, cb::onProgress) == 0) cb.onSuccess();
        else cb.onFailure();
    }
}

// Stand-in for the lansosdk media probe, which can't be had here: runs Debian's ffprobe for the first video stream.
package com.lansosdk.videoeditor;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class MediaInfo {
    static final String FFPROBE = "/usr/bin/ffprobe";
    private final String path;
    /** Seconds; bits per second (the stream's, else the file's). */
    public float vDuration;
    public int vBitRate;

    public MediaInfo(String path) {
        this.path = path;
    }

    public boolean prepare() {
        try {
            Process p = new ProcessBuilder(FFPROBE, "-v", "error", "-select_streams", "v:0", "-show_entries",
                    "stream=duration,bit_rate:format=duration,bit_rate", "-of", "default=nw=1", path).start();
            BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
            for (String line; (line = r.readLine()) != null; ) {
                String[] kv = line.split("=", 2);
                if (kv.length < 2 || !kv[1].matches("[0-9.]+")) continue;
                if (kv[0].equals("duration") && vDuration == 0) vDuration = Float.parseFloat(kv[1]);
                if (kv[0].equals("bit_rate") && vBitRate == 0) vBitRate = Integer.parseInt(kv[1]);
            }
            return p.waitFor() == 0 && vBitRate > 0;
        } catch (Exception e) {
            return false;
        }
    }
}

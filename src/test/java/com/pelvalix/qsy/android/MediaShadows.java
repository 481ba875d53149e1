/*
 * Makes the platform media classes report real facts about files on disk, using ffprobe and ffmpeg
 * through TestSupport. players installs a MediaPlayer info provider. Retriever answers duration,
 * width and height queries and decodes single frames. Extractor lists the first audio stream's
 * packets and reads the whole file when setDataSource is called, then serves one packet at a time
 * by index. Its calls follow the platform order: setDataSource, then seekTo, readSampleData,
 * getSampleTime and advance.
 */
package com.pelvalix.qsy.android;

import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The device's media readers for tests: Robolectric's fakes know no files, these read them with ffprobe/ffmpeg. */
public final class MediaShadows {

    private MediaShadows() {
    }

    /** MediaPlayer knows each file's real duration. */
    public static void players() {
        // TestSupport.duration gives seconds, which become whole milliseconds (1.5 s gives 1500);
        // the path comes from the shadow's dataSource field by reflection.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(
                (int) (TestSupport.duration(new File(ReflectionHelpers.<String>getField(ds, "dataSource"))) * 1000), 0));
    }

    @Implements(MediaMetadataRetriever.class)
    public static class Retriever {
        private String path;

        @Implementation
        protected void setDataSource(String path) {
            this.path = path;
        }

        @Implementation
        protected String extractMetadata(int key) {
            // Only duration, width and height are answered; any other key maps to no ffprobe entry
            // and yields null.
            String entry = key == MediaMetadataRetriever.METADATA_KEY_DURATION ? "format=duration"
                    : key == MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH ? "stream=width"
                    : key == MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT ? "stream=height" : null;
            // A missing file or an empty probe result also yields null, as the platform returns
            // null for metadata it does not know.
            String value = entry == null || !new File(path).exists() ? "" : TestSupport.probe(new File(path), entry);
            if (value.isEmpty()) return null;
            // format entries are seconds and become rounded milliseconds, e.g. 2.0005 gives
            // Math.round(2000.5) = 2001; stream entries pass through as text.
            return entry.startsWith("format") ? String.valueOf(Math.round(Double.parseDouble(value) * 1000)) : value;
        }

        @Implementation
        protected Bitmap getFrameAtTime(long timeUs, int option) throws IOException {
            // The frame size comes from the probed stream, so the raw file must hold exactly w*h
            // four-byte pixels to fill the array below.
            int w = Integer.parseInt(extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int h = Integer.parseInt(extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            File raw = File.createTempFile("frame", ".rgba");
            // Converts timeUs to seconds for the seek (1500000 us gives 1.5) and writes one frame
            // as raw BGRA bytes; the option argument is ignored.
            TestSupport.run("ffmpeg", "-v", "error", "-y", "-ss", String.valueOf(timeUs / 1e6), "-i", path,
                    "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "bgra", raw.getPath());
            ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(raw.toPath()));
            raw.delete();
            int[] pixels = new int[w * h];
            // BGRA bytes read as little-endian ints give 0xAARRGGBB, the pixel layout createBitmap
            // takes for ARGB_8888.
            bytes.order(java.nio.ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(pixels);
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        }

        @Implementation
        protected void release() {
        }
    }

    /** The first audio stream's packets, as ffprobe lists them: time (us), offset and size in the file. */
    @Implements(MediaExtractor.class)
    public static class Extractor {
        /**
         * Each entry is {pts in microseconds, byte offset in the file, size in bytes}, in the
         * order ffprobe prints the packets.
         */
        private final List<long[]> packets = new ArrayList<>();
        private byte[] data;
        private int index;

        @Implementation
        protected void setDataSource(String path) throws IOException {
            for (String line : TestSupport.run("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries",
                    "packet=pts_time,size,pos", "-of", "csv=p=0:nk=0", path).split("\n")) {
                if (line.isEmpty()) continue;
                long[] p = new long[3];
                // Each line holds key=value pairs: pts_time becomes microseconds (0.026122 gives
                // 26122), pos goes to slot 1, and any other key, here size, goes to slot 2.
                for (String kv : line.split(",")) {
                    String[] pair = kv.split("=");
                    if (pair[0].equals("pts_time")) p[0] = Math.round(Double.parseDouble(pair[1]) * 1e6);
                    else p[pair[0].equals("pos") ? 1 : 2] = Long.parseLong(pair[1]);
                }
                packets.add(p);
            }
            try (FileInputStream in = new FileInputStream(path)) {
                data = in.readAllBytes();
            }
        }

        @Implementation
        protected int getTrackCount() {
            // Reports one track when the file had any audio packets, otherwise none.
            return packets.isEmpty() ? 0 : 1;
        }

        @Implementation
        protected MediaFormat getTrackFormat(int track) {
            return MediaFormat.createAudioFormat("audio/mpeg", 44100, 1);
        }

        @Implementation
        protected void selectTrack(int track) {
        }

        @Implementation
        protected void seekTo(long timeUs, int mode) {
            // Selects the last packet at or before timeUs, or the first packet if timeUs is
            // earlier; with packets at 0, 26122 and 52244 us, timeUs 30000 selects index 1.
            index = 0;
            while (index + 1 < packets.size() && packets.get(index + 1)[0] <= timeUs) index++;
        }

        @Implementation
        protected int readSampleData(ByteBuffer buffer, int offset) {
            // Past the last packet it returns -1, the platform's end-of-stream value.
            if (index >= packets.size()) return -1;
            long[] p = packets.get(index);
            buffer.position(offset);
            // Copies the packet's bytes at offset, then sets the limit just past them and the
            // position back to offset, so the caller reads exactly that packet.
            buffer.put(data, (int) p[1], (int) p[2]);
            buffer.limit(offset + (int) p[2]).position(offset);
            return (int) p[2];
        }

        @Implementation
        protected long getSampleTime() {
            return index < packets.size() ? packets.get(index)[0] : -1;
        }

        @Implementation
        protected boolean advance() {
            // Moves to the next packet and reports whether one remains.
            return ++index < packets.size();
        }

        @Implementation
        protected void release() {
        }
    }
}

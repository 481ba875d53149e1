/*
 * Copies compressed audio samples out of media files with MediaExtractor and writes them back to
 * back into one output file, without adding any container header. extractAudio copies a time range
 * of one file, optionally preceded by copies of one early sample. mergeAudio copies whole
 * recordings in key order and fills the gaps between their start times with a sample from the
 * first usable recording. Both locate the track with findAudioTrack, return false on a missing
 * audio track or an IOException, and release the extractor and close the stream in finally.
 */
package com.pelvalix.qsy.android.util;

import android.annotation.SuppressLint;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.pelvalix.qsy.android.model.bean.RecordBean;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;

public class AudioExtractor {

    /**
     * @param inputFile    需要做提取的本地视频文件路径
     * @param outputFile   提取出来要保存的本地音频文件路径
     * @param prefix_pause 扩散静默声音音频时间片长度
     * @param startSec     开始时间
     * @param stopSec      结束时间
     * @return
     */
    @SuppressLint("InlinedApi")
    public static boolean extractAudio(String inputFile, String outputFile, int prefix_pause, int startSec, int stopSec) {
        MediaExtractor mediaExtractor = null;
        BufferedOutputStream bufferedOutputStream = null;

        try {
            mediaExtractor = new MediaExtractor();
            mediaExtractor.setDataSource(inputFile);
            // findAudioTrack gives -1 when no track has an audio MIME type. The else branch then
            // returns false, and finally still releases the extractor.
            int audioTrackIndex = findAudioTrack(mediaExtractor);
            if (audioTrackIndex >= 0) {
                mediaExtractor.selectTrack(audioTrackIndex);
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outputFile), 200 * 1024);

                // The callers pass milliseconds; they become microseconds here, matching
                // MediaExtractor times for seekTo and getSampleTime.
                long startTimeSec = startSec * 1000L;
                long stopTimeSec = stopSec * 1000L;
                long prefix_pause_sec = prefix_pause * 1000L;

                // With a positive pause, one early sample is written repeatedly until its copies
                // add up to at least prefix_pause_sec. Zero or negative values write no pause.
                if (prefix_pause_sec > 0) {
                    long startSampleSize = 0;
                    mediaExtractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                    long timeStampPauseBefore = 0;
                    for (; ; ) {
                        ByteBuffer buffer = ByteBuffer.allocate(200 * 1024);
                        int origSampleType = mediaExtractor.readSampleData(buffer, 0);
                        long timeStampPauseAfter = mediaExtractor.getSampleTime();
                        // On end of stream readSampleData returns -1 and no pause is written.
                        if (origSampleType < 0) {
                            break;
                        }
                        byte[] startBytes = new byte[origSampleType];
                        buffer.get(startBytes, 0, origSampleType);
                        // When the first sample sits at time 0, its delta is 0 and the else branch
                        // advances. The next sample then has a positive delta, so its bytes are
                        // the ones repeated, and that delta is the time each copy counts for.
                        long deltTime = timeStampPauseAfter - timeStampPauseBefore;

                        if (deltTime > 0) {
                            // Example: prefix_pause 500 ms is 500,000 µs. With a delta of 23,220
                            // µs, 21 copies reach 487,620 and the 22nd reaches 510,840, so 22
                            // copies are written and the pause overshoots by less than one delta.
                            while (startSampleSize < prefix_pause_sec) {
                                startSampleSize += deltTime;
                                bufferedOutputStream.write(startBytes);
                            }
                            DebugLog.debug("startSampleSize==" + startSampleSize);
                            break;
                        } else {
                            mediaExtractor.advance();
                            timeStampPauseBefore = timeStampPauseAfter;
                        }
                    }
                }

                // Seeking to the previous sync sample can start output slightly before
                // startTimeSec. The pause loop above moved the read position, so this seek is
                // needed even when startSec is 0.
                mediaExtractor.seekTo(startTimeSec, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                for (; ; ) {
                    ByteBuffer buffer = ByteBuffer.allocate(200 * 1024);
                    int sampleSize = mediaExtractor.readSampleData(buffer, 0);
                    long timeStamp = mediaExtractor.getSampleTime();
                    // Reading goes past stopTimeSec and stops only at a sample at least 1,000,000
                    // µs later, which is not written. For example, stopSec 10,000 ms stops at the
                    // first sample timed 11,000,000 µs or more.
                    if (timeStamp > stopTimeSec && timeStamp - stopTimeSec >= 1000000) {
                        break;
                    }
                    // At end of stream readSampleData returns -1 and getSampleTime also returns
                    // -1, so this branch is what ends the loop.
                    if (sampleSize > 0) {
                        byte[] bytes = new byte[sampleSize];
                        buffer.get(bytes, 0, sampleSize);
                        bufferedOutputStream.write(bytes);
                        mediaExtractor.advance();
                    } else {
                        break;
                    }


                }
            } else {
                return false;
            }

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (mediaExtractor != null) {
                mediaExtractor.release();
            }
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Processes recordings in ascending key order, the natural order of the Long keys. Each file
     * is copied whole from time 0, preceded by copies of one padding sample that bring the running
     * work_time up to that recording's start_time (milliseconds, converted to µs). An empty map
     * yields an empty output file and true.
     */
    @SuppressLint("InlinedApi")
    public static boolean mergeAudio(Map<Long, RecordBean> map, String outputFile) {
        MediaExtractor mediaExtractor = null;
        BufferedOutputStream bufferedOutputStream = null;

        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outputFile), 200 * 1024);
            Object[] m = map.keySet().toArray();
            Arrays.sort(m);
            long work_time = 0; //工作时长,微秒
            long flagSampleSize = 0;  //音频时长控制标志头,单位：微秒
            boolean flagGetted = false;
            byte[] flagBytes = null;
            for (int i = 0; i < m.length; i++) {
                DebugLog.debug(m[i] + "value=>" + map.get(m[i]).toString());
                RecordBean r = map.get(m[i]);
                // Each previous extractor is released before a new one replaces it; the last is
                // released in finally.
                if (mediaExtractor != null) {
                    mediaExtractor.release();
                }
                mediaExtractor = new MediaExtractor();
                mediaExtractor.setDataSource(r.path);
                int audioTrackIndex = findAudioTrack(mediaExtractor);
                if (audioTrackIndex >= 0) {
                    mediaExtractor.selectTrack(audioTrackIndex);
                    // The padding sample is taken once, from the first recording whose samples
                    // have a positive time step, and is reused for every later gap. Until then no
                    // padding is written.
                    if (!flagGetted) {
                        mediaExtractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                        long timeStampPauseBefore = 0;
                        for (; ; ) {
                            ByteBuffer buffer = ByteBuffer.allocate(200 * 1024);
                            int origSampleType = mediaExtractor.readSampleData(buffer, 0);
                            long timeStampPauseAfter = mediaExtractor.getSampleTime();
                            DebugLog.debug("flagSampleSize--" + origSampleType + "--timeStamp--" + timeStampPauseAfter);
                            if (origSampleType < 0) {
                                break;
                            }
                            flagBytes = new byte[origSampleType];
                            buffer.get(flagBytes, 0, origSampleType);
                            long deltTime = timeStampPauseAfter - timeStampPauseBefore;

                            if (deltTime > 0) {
                                flagSampleSize = deltTime;
                                flagGetted = true;
                                break;
                            } else {
                                mediaExtractor.advance();
                                timeStampPauseBefore = timeStampPauseAfter;
                            }
                        }
                    }
                    // Example with a 23,220 µs step: after a record spanning 0 to 3,000 ms,
                    // work_time is 3,000,000. A next start_time of 5,000 ms needs 87 copies (86
                    // reach only 4,996,920), leaving work_time at 5,020,140, and that 20,140 µs
                    // overshoot carries into later gaps.
                    if (flagGetted && r.start_time * 1000L - work_time > 0) {
                        while (work_time < r.start_time * 1000L) {
                            work_time += flagSampleSize;
                            bufferedOutputStream.write(flagBytes);
                        }
                    }
                    // The padding read moved the read position, so seeking back to 0 is needed.
                    // start_time and end_time do not trim the copied samples.
                    mediaExtractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                    while (true) {
                        ByteBuffer buffer = ByteBuffer.allocate(200 * 1024);
                        int sampleSize = mediaExtractor.readSampleData(buffer, 0);
                        if (sampleSize > 0) {
                            byte[] bytes = new byte[sampleSize];
                            buffer.get(bytes, 0, sampleSize);
                            bufferedOutputStream.write(bytes);
                            mediaExtractor.advance();
                        } else {
                            // work_time advances by the record's nominal span, end_time minus
                            // start_time, not by the duration of the samples actually written.
                            work_time += (r.end_time - r.start_time) * 1000L;
                            break;
                        }
                    }
                } else {
                    // A recording without an audio track ends the merge with false. Samples
                    // already written stay in the output, which finally flushes and closes.
                    return false;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (mediaExtractor != null) {
                mediaExtractor.release();
            }
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;

    }

    /**
     * Picks the first track whose MIME type starts with "audio"; -1 means there is none.
     */
    @SuppressLint("InlinedApi")
    private static int findAudioTrack(MediaExtractor mediaExtractor) {
        int audioTrackIndex = -1;
        for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
            MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
            String mineType = mediaFormat.getString(MediaFormat.KEY_MIME);
            if (mineType.startsWith("audio")) {
                audioTrackIndex = i;
                break;
            }
        }
        return audioTrackIndex;
    }
}

// Stand-in for zlw recorderlib's recording settings, which can't be had here: format, sample rate and PCM encoding.
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {
    public enum RecordFormat { MP3 }

    public RecordFormat format = RecordFormat.MP3;
    public int sampleRate = 16000;
    int encoding;

    public RecordConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public RecordConfig setEncodingConfig(int encoding) {
        this.encoding = encoding;
        return this;
    }
}

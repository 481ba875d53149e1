/*
 * BusBean subtype carrying a VoiceBean reference; its constructor stores it and sets the Type tag.
 */
package com.pelvalix.qsy.android.model.bean;

public class VoiceBusBean extends BusBean {


    public VoiceBean voiceBean;

    public VoiceBusBean(int type, VoiceBean voiceBean) {
        this.Type = type;
        this.voiceBean = voiceBean;
    }
}

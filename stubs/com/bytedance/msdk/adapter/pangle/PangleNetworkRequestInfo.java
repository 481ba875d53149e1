// Stand-in for the GroMore ad SDK's Pangle request info, which can't be had here.
package com.bytedance.msdk.adapter.pangle;

public class PangleNetworkRequestInfo {

    public PangleNetworkRequestInfo(String appId, String adUnitId) {
    }
}

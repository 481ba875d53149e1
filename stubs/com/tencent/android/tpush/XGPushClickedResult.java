// Stand-in for Tencent XG push's notification click result, which can't be had here.
package com.tencent.android.tpush;

public class XGPushClickedResult {

    long actionType;
    String customContent;

    public long getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }
}

// Stand-in for Tencent XG push's registration result, which can't be had here.
package com.tencent.android.tpush;

public class XGPushRegisterResult {

    String token;

    public String getToken() {
        return token;
    }
}

/*
 * Receives the WeChat SDK's callback intents, both at creation and when an intent is delivered
 * again, and passes them to the SDK, which calls back onReq or onResp. A successful sign-in
 * response posts its auth code on the event bus with type 212. Each callback, and each intent the
 * SDK does not handle, finishes the activity.
 */
package com.pelvalix.qsy.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelvalix.qsy.android.model.bean.AudioBusBean;
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/** WeChat answers sign-in here; the code goes to LoginActivity as bus event 212. */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!WXAPIFactory.createWXAPI(this, WxConfig.appId, true).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an authorization response with ERR_OK carries a usable code; a cancelled or denied
        // sign-in posts nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusUtil.post(new AudioBusBean(212, ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}

/*
 * Starts a WeChat sign-in. Without the WeChat app installed it only shows a toast and returns.
 * Otherwise it registers the app id and sends a user-info auth request, whose answer arrives later
 * in WXEntryActivity.
 */
package com.pelvalix.qsy.android.wxapi;

import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Starts WeChat sign-in; WeChat answers through WXEntryActivity. */
public class WxApiHelper {

    public static void login() {
        IWXAPI api = WXAPIFactory.createWXAPI(AppApplication.appContext, WxConfig.appId, true);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showShortToast("您还未安装微信客户端");
            return;
        }
        api.registerApp(WxConfig.appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        api.sendReq(req);
    }
}

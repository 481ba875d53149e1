package com.pelvalix.qsy.android.util;

import android.app.Activity;
import android.webkit.URLUtil;

import com.pelvalix.qsy.android.base.AppApplication;

/** Whether the user has paid for the VIP features, and the consult (support) page. */
public class ConsultHelper {

    /** A VIP whose membership has not expired. */
    public static boolean isVipEnabled() {
        return ServiceHelper.isVipUser() && AppApplication.settings.is_expired != 1;
    }

    public static boolean isFeatureEnabled() {
        return isVipEnabled();
    }

    /** Opens the support page from the settings' kefu_url2 when it is a web address. */
    public static void openConsultIfUrlValid(Activity activity) {
        if (URLUtil.isNetworkUrl(AppApplication.userId)) {
            ServiceHelper.openSecondaryService(activity);
        } else {
            ToastUtil.showShortToast("客服地址不正确");
        }
    }
}

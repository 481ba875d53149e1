package com.pelvalix.qsy.android.base;

import com.pelvalix.qsy.android.util.ToastUtil;

/**
 * A screen that can offer a reward video for one more free use. No ad service is wired in, so a
 * load never finds an ad and no reward is given.
 */
public class RewardVideoActivity extends BaseActivity {

    public void loadRewardVideo(boolean again) {
        ToastUtil.showShortToast("暂无可观看的广告，请稍后再试");
    }
}

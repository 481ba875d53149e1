package com.pelvalix.qsy.android.base;

/** Base of the screens that can offer a reward video; the reward flow itself belongs to its callers. */
public class RewardVideoActivity extends BaseActivity {
}

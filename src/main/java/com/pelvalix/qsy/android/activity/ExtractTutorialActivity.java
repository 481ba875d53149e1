/*
 * Shows a static withdrawal tutorial layout in fullscreen; its only interaction is the back view
 * closing the screen.
 */
package com.pelvalix.qsy.android.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.base.BaseActivity;
import com.pelvalix.qsy.android.util.ServiceHelper;

/**
 * 提现教程
 */
public class ExtractTutorialActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        // The layout must be set before ButterKnife.bind so the back view can be found.
        setContentView(R.layout.activity_extract_tutorial);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked(View view) {
        // The switch has a single case; any other id reaching it is ignored.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }
}

/*
 * Update prompt dialog that builds and shows itself as soon as it is constructed. It sets up a
 * borderless, transparent, centered window eight ninths of the screen wide, then inflates its
 * layout and binds its views. Confirming either opens the app market or, when directInstall is
 * false, swaps lay1 for lay2 and downloads the APK through ApiClient, feeding progress into
 * progressV and handing the saved file to the installer on success. Cancel just dismisses; the
 * back key and outside touches do not.
 */
package com.pelvalix.qsy.android.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.api.ApiClient;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.ScreenUtil;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.ToastUtil;

import java.io.File;

public class ApkUpdateDialog extends Dialog {
    @Bind(R.id.cancel_btn)
    ImageView cancelBtn;
    @Bind(R.id.lay1)
    LinearLayout lay1;
    @Bind(R.id.lay2)
    LinearLayout lay2;
    @Bind(R.id.progress_v)
    ProgressUnView progressV;

    private Context context    = null;
    private LayoutInflater inflater   = null;
    /**
     * When true, the cancel button is hidden and the user is left with only the confirm button.
     */
    private boolean        hideCancel = false;

    private String apkUrl;
    private boolean directInstall=true;//是否直接从应用市场安装，否就下载安装


    public ApkUpdateDialog(Context paramContext, boolean isHideCancel, String apkUrl, boolean directInstall) {
        super(paramContext);
        this.context = paramContext;
        this.hideCancel = isHideCancel;
        this.apkUrl = apkUrl;
        this.directInstall=directInstall;
        inflater = (LayoutInflater) paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initView();
    }

    private void initView() {
        // initWindow runs before setContentView because requestWindowFeature must be called before
        // any content is added.
        initWindow();
        View view = inflater.inflate(R.layout.apk_update_dialog_layout, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        cancelBtn.setVisibility(hideCancel == true ? View.GONE : View.VISIBLE);
        show();
    }

    private void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is multiplied before the integer division: a 1080 px screen gives 1080*8/9 =
        // 960 px.
        lp.width = (ScreenUtil.getScreenWidth(getContext()) * 8) / 9;
        window.setAttributes(lp);
    }


    @OnClick({R.id.cancel_btn, R.id.sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.sure_btn:
                // On the market path the dialog stays open and lay1 stays visible.
                if (directInstall){
                    ServiceHelper.openAppMarket(context);
                }else {
                    lay1.setVisibility(View.INVISIBLE);
                    lay2.setVisibility(View.VISIBLE);
                    startDownload();
                }
                break;
        }
    }

    /**
     * 开始下载
     */
    public void startDownload() {
        // A null or empty URL shows an error toast, then restores lay1 and hides lay2, undoing the
        // swap made in onViewClicked.
        if (TextUtils.isEmpty(apkUrl)){
            ToastUtil.showShortToast("\u4e0b\u8f7d\u5931\u8d25");
            lay1.setVisibility(View.VISIBLE);
            lay2.setVisibility(View.GONE);
            return;
        }
        ApiClient.downloadApk(apkUrl, new ApiClient.DownloadCallback() {
            @Override
            public void onProgress(int progress) {
                progressV.setProgress(progress);
            }

            @Override
            public void onSuccess(String fileName) {
                // The install path is built from the app files directory and the fixed name
                // base.apk.
                final String savePath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/" + "base.apk";
                File apkFile = new File(savePath);
                ActivityNavigator.installApk(context, apkFile);
                dismiss();
            }

            @Override
            public void onError(String error) {
                ToastUtil.showShortToast("\u4e0b\u8f7d\u5931\u8d25\uff01\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545!");
                // A failed download goes back to the prompt view, so the user can press confirm
                // again.
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.GONE);
            }
        });
        this.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returning false without calling super skips the Dialog's default back-key handling, so
        // the back key does not close the dialog.
        return false;
    }

}

/*
 * Dialog that shows a title over a ProgressView and drives it. The constructor styles the window,
 * inflates and binds the content, but does not show it. The showWith methods set the title,
 * prepare the progress view and call show. The update and limit methods mostly change only the
 * progress view, and some act only while the dialog is showing. finishAndDismiss sets progress to
 * 100 and closes 200 ms later.
 */
package com.pelvalix.qsy.android.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.util.ScreenUtil;

public class ProgressDialog extends Dialog {

    @Bind(R.id.title)
    TextView titleTv;
    @Bind(R.id.progress_v)
    public ProgressView progressV;
    private LayoutInflater inflater = null;

    public ProgressDialog(Context context) {
        super(context);
        // Must be set before initView, which inflates the content with it.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initView();
    }

    private void initView() {
        configureWindow();
        View contents = inflater.inflate(R.layout.download_mv_layout, null);
        setContentView(contents);
        ButterKnife.bind(this, contents);
    }

    private void configureWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Outside touches do not close it; together with onKeyDown below, the dialog closes
        // through dismiss calls.
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Integer math with the multiply first: a 1080-pixel-wide screen gives 1080 * 9 / 10 =
        // 972.
        layoutParams.width = ScreenUtil.getScreenWidth(getContext()) * 9 / 10;
        window.setAttributes(layoutParams);
    }

    public void setMessage(String message) {
        titleTv.setText(message);
    }

    public void showWithTitle(String title) {
        titleTv.setText(title);
        progressV.start();
        show();
    }

    public void showWithTitleAndDelay(String title, int timeDelay) {
        titleTv.setText(title);
        progressV.setTimeDelay(timeDelay);
        progressV.start();
        show();
    }

    /**
     * When already showing, only the limit changes. The title and start call are skipped, so
     * repeated calls do not restart the view.
     */
    public void showWithTitleAndLimit(String title, int limit) {
        if (!isShowing()) {
            titleTv.setText(title);
            progressV.start();
            progressV.setNormLimit(limit);
            show();
        } else {
            progressV.setNormLimit(limit);
        }
    }

    /**
     * Ignored while hidden, unlike showWithTitleAndLimit, which also shows the dialog.
     */
    public void setLimit(int limit) {
        if (isShowing()) {
            progressV.setLimit(limit);
        }
    }

    /**
     * Leaves the full value on screen for 200 ms before closing. The runnable is posted through
     * progressV, so it runs on that view's thread.
     */
    public void finishAndDismiss() {
        progressV.setViewProgress(100);
        progressV.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 200);
    }

    public void setCurrentProgress(int i) {
        progressV.setCurrent(i);
    }

    /**
     * The first call shows the dialog with this title; later calls only move the progress and keep
     * the first title.
     */
    public void showWithProgress(String title, int i) {
        if (!isShowing()) {
            titleTv.setText(title);
            progressV.setViewProgress(i);
            show();
        } else {
            progressV.setViewProgress(i);
        }
    }

    public void updateProgress(String title, int i) {
        showWithProgress(title, i);
    }

    /**
     * Does nothing while hidden, so updates after dismiss do not reopen the dialog.
     */
    public void updateProgress(int i) {
        if (isShowing()) {
            progressV.setViewProgress(i);
        }
    }

    /**
     * Returns false without calling super, which bypasses the dialog's default key handling,
     * including back.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return false;
    }
}

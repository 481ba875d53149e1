/*
 * Shows a greeting dialog with a confirm button as soon as it is constructed. The constructor sets
 * up the window, inflates dialog_login, binds views, fills tv1 with a greeting built from the app
 * name and calls show(). Clicking ok_btn notifies the optional OnConfirmListener and then
 * dismisses the dialog.
 */
package com.pelvalix.qsy.android.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.util.ScreenUtil;

import java.text.SimpleDateFormat;

public class LoginDialog extends Dialog {
    private OnConfirmListener listener;
    private SimpleDateFormat sdf=new SimpleDateFormat("MM-dd HH-mm-ss");

    private Context context = null;
    private LayoutInflater inflater = null;

    @Bind(R.id.tv1)
    TextView tv1;



    public interface OnConfirmListener {
        void onConfirm();
    }


    public LoginDialog(Context context) {
        super(context);
        this.context = context;
        // The inflater has to exist before initView, which inflates the layout with it.
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        initView();
    }

    private void setupWindow() {
        // Must run before setContentView in initView, because Android rejects window features once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams params = window.getAttributes();
        // Eight ninths of the screen width in integer math, e.g. 1080 px gives 8 * 1080 / 9 = 960
        // px.
        params.width = 8 * ScreenUtil.getScreenWidth(getContext()) / 9;

        window.setAttributes(params);
    }

    /**
     * The listener is read only when the button is clicked, so it can be set after construction
     * while the dialog is already showing.
     */
    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.ok_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok_btn:
                // Without a listener the button only dismisses the dialog.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    private void initView(){
        setupWindow();
        @SuppressLint("InflateParams")
        View content = inflater.inflate(R.layout.dialog_login, null);
        setContentView(content);
        ButterKnife.bind(this, content);
        // For an app name X the text reads "尊敬的X会员：".
        String msg = "尊敬的" + context.getResources().getString(R.string.app_name) + "会员：";
        tv1.setText(msg);
        show();
    }
}

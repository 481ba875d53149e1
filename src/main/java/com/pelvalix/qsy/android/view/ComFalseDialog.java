/*
 * Single-button notice dialog that shows itself from its constructor. It sets up a borderless,
 * transparent, centered window seven eighths of the screen wide, inflates its layout, binds its
 * views, fills in the message and calls show. Pressing OK notifies an optional ComFalseListener
 * and dismisses; outside touches and keys do not close it.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.util.ScreenUtil;

/**
 *  确定提示框
 */
public class ComFalseDialog extends Dialog {
    @Bind(R.id.dsc_tv)
    TextView dscTv;
    @Bind(R.id.ok_tv)
    TextView okTv;

    private ComFalseListener listener;
    private LayoutInflater inflater   = null;

    public ComFalseDialog(Context paramContext, String info) {
        super(paramContext);
        inflater = (LayoutInflater) paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The button label is passed as empty, so initContent keeps the layout's own OK text.
        initContent(info,"");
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
        // The width is multiplied before dividing: a 1080 px screen gives 1080*7/8 = 945 px.
        lp.width = ScreenUtil.getScreenWidth(getContext())*7/8;
        window.setAttributes(lp);
    }

    @OnClick(R.id.ok_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ok_tv:
                if (listener!=null){
                    listener.onOk();
                }
                dismiss();
                break;
        }
    }

    public interface ComFalseListener{
        void onOk();
    }

    /**
     * Can be set after construction, because onViewClicked reads the field at click time.
     */
    public void setListener(ComFalseListener listener) {
        this.listener = listener;
    }

    private void initContent(String content,String btnName) {
        initWindow();
        View view = inflater.inflate(R.layout.com_false_dialog_layout, null);
        setContentView(view);

        // dscTv and okTv stay null until this bind against the inflated view, so it must come
        // before their text is set.
        ButterKnife.bind(this, view);
        dscTv.setText(content);
        if (!TextUtils.isEmpty(btnName)) {
            okTv.setText(btnName);
        }

        show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

}

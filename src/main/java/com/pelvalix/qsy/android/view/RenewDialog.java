/*
 * Builds and immediately shows a title-less dialog, centred and eight-ninths of the screen width,
 * with renew and cancel buttons. The constructor configures the window, inflates and binds the
 * layout and shows the dialog. The listener can therefore be attached after construction, because
 * it is read only when renew is clicked. Both buttons dismiss the dialog, and only renew notifies
 * the listener first.
 */
package com.pelvalix.qsy.android.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.util.ScreenUtil;

import java.text.SimpleDateFormat;

public class RenewDialog extends Dialog {
    private LayoutInflater inflater = null;
    private SimpleDateFormat format = new SimpleDateFormat("MM-dd HH-mm-ss");
    // 续费Listener
    private RenewListener listener;

    public RenewDialog(Context context) {
        // The dialog is on screen by the time this constructor returns.
        super(context);
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initContent();
    }

    private void setupWindow() {
        // requestWindowFeature must precede setContentView, which is why initContent calls
        // setupWindow before inflating.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Multiplication happens before the integer division. For example, a width of 1080 gives
        // 8640 / 9 = 960 pixels.
        lp.width = ScreenUtil.getScreenWidth(this.getContext()) * 8 / 9;
        window.setAttributes(lp);
    }

    public void setListener(RenewListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.renewBt, R.id.cancelBt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.renewBt:
                // Renew works without a listener too, and in that case it just dismisses like
                // cancel.
                if (listener != null) {
                    listener.onRenew();
                }
                dismiss();
                break;
            case R.id.cancelBt:
                dismiss();
                break;
        }
    }

    private void initContent() {
        this.setupWindow();
        View layoutView = inflater.inflate(R.layout.dialog_renew, null);
        setContentView(layoutView);
        // Binding against the inflated view wires renewBt and cancelBt to onViewClicked through
        // RenewDialog$$ViewBinder.
        ButterKnife.bind(this, layoutView);
        this.show();
    }

    public interface RenewListener {

        void onRenew();
    }
}

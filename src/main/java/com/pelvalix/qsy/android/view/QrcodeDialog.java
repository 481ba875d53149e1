/*
 * Builds and immediately shows a title-less, full-screen-width dialog with a price text, a
 * membership text and a QR code image. Glide loads the image either from the string as given or
 * from bytes decoded out of an inline base64 data image. The constructor does all the work:
 * setupContent configures the window, inflates and binds the layout, fills the texts, starts the
 * image load and calls show. The renew button reveals the QR area and any key press hides it. The
 * cancel button is the one path that tells the listener and dismisses the dialog.
 */
package com.pelvalix.qsy.android.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.util.ScreenUtil;

public class QrcodeDialog extends Dialog {
    private Context context = null;
    private android.view.LayoutInflater inflater = null;
    // 取消回调Listener
    private CancelListener listener;
    @Bind(R.id.priceTv)
    TextView priceTv;
    @Bind(R.id.vipTv)
    TextView vipTv;
    @Bind(R.id.qrcodeIv)
    ImageView qrcodeIv;
    @Bind(R.id.qrcodeLayout)
    LinearLayout qrcodeLayout;

    /**
     * The listener has to be non-null, because the cancel branch calls it without a check. The
     * dialog is already visible when this constructor returns.
     */
    public QrcodeDialog(Context context, String price, String vip, String qrcode, CancelListener listener) {
        super(context);
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
        setupContent(price, vip, qrcode);
    }

    private void setupWindow() {
        // requestWindowFeature has to run before setContentView, and that is why setupContent
        // calls setupWindow before inflating.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is set. It matches the full screen width, so the dialog spans edge to
        // edge horizontally.
        lp.width = ScreenUtil.getScreenWidth(this.getContext());
        window.setAttributes(lp);
    }

    /**
     * Any key press hides the QR area and returns false, so back does not dismiss the dialog; it
     * closes only through cancel, which tells the listener.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        qrcodeLayout.setVisibility(View.GONE);
        return false;
    }

    @OnClick({R.id.cancelBt, R.id.renewBt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelBt:
                listener.onCancel();
                dismiss();
                break;
            case R.id.renewBt:
                qrcodeLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setupContent(String price, String vip, String qrcode) {
        this.setupWindow();
        View layoutView = inflater.inflate(R.layout.dialog_qrcode, null);
        setContentView(layoutView);
        ButterKnife.bind(this, layoutView);
        priceTv.setText(price);
        vipTv.setText(vip);
        Log.i("pelvalix", "二维码支付链接：" + qrcode);
        byte[] iconBytes = null;
        // For a data image the part after the first comma is base64-decoded. For example,
        // "data:image/png;base64,XYZ" yields "XYZ". A payload that is not valid base64 makes
        // Base64.decode throw here, before anything is shown.
        if (isDataImage(qrcode)) {
            String img = qrcode.split(",")[1];
            qrcode = img;
            iconBytes = Base64.decode(img, Base64.DEFAULT);
        }
        // Decoded bytes take priority over the string. A flat grey ColorDrawable fills the view
        // while loading, and the launcher icon replaces it if loading fails.
        Glide.with(context)
                .load(iconBytes != null ? iconBytes : qrcode)
                .asBitmap()
                .dontAnimate()
                .placeholder(new ColorDrawable(0xffe4e4e4))
                .error(R.drawable.ic_pelvalix_launcher)
                .into(qrcodeIv);
        this.show();
    }

    /**
     * 判断给定字符串是否为图片格式的 Base64 字符串
     *
     * @param string Base64 字符串
     * @return true or false
     */
    public static boolean isDataImage(String string) {
        // Only the png, jpg and wildcard prefixes count. For example, "data:image/jpeg;base64,..."
        // returns false, and that string is then handed to Glide unchanged. Null or empty input
        // also returns false.
        return !TextUtils.isEmpty(string)
                && (string.startsWith("data:image/png;base64,") || string.startsWith("data:image/*;base64,") || string.startsWith("data:image/jpg;base64,"));
    }

    public interface CancelListener {
        void onCancel();
    }
}

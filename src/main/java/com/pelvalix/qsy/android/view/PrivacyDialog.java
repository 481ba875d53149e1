/*
 * Privacy consent dialog that opens itself when constructed. The constructor stores the context
 * and listener, then setupDialog styles the window, inflates and binds the layout, fills in the
 * app name, builds the two clickable links and calls show. Agreeing notifies the listener, stores
 * a read flag in preferences and closes the dialog. Cancelling switches from layout2 to layout1,
 * while cancel2_btn closes the dialog and ends the process. Outside touches do not close it, and
 * onKeyDown bypasses the default key handling.
 */
package com.pelvalix.qsy.android.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.activity.AgreementActivity;
import com.pelvalix.qsy.android.activity.PrivacyActivity;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.PreferenceUtil;
import com.pelvalix.qsy.android.util.ScreenUtil;

/**
 * 隐私协议弹窗
 */
public class PrivacyDialog extends Dialog {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.flag_text)
    TextView flagText;
    @Bind(R.id.privacy_content)
    TextView privacy_content;
    @Bind(R.id.layout1)
    LinearLayout layout1;
    @Bind(R.id.layout2)
    RelativeLayout layout2;
    /**
     * Used for the app-name lookup, and as the context the two link spans start their activities
     * from.
     */
    private Context context = null;
    private LayoutInflater inflater = null;
    private PrivacyAgreeListener listener;

    public PrivacyDialog(Context context, PrivacyAgreeListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // Must be assigned before setupDialog, which inflates the layout with it.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Runs the whole setup including show, so creating the dialog displays it right away.
        setupDialog();
    }

    private void configureWindow() {
        // requestWindowFeature only works before content is set, which is why configureWindow runs
        // ahead of setContentView in setupDialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Multiplying before dividing keeps precision in integer math: a 1080-pixel-wide screen
        // gives 1080 * 7 / 8 = 945.
        layoutParams.width = ScreenUtil.getScreenWidth(getContext()) * 7 / 8;
        window.setAttributes(layoutParams);
    }

    @OnClick({R.id.close_btn, R.id.done2_btn, R.id.cancel2_btn, R.id.cancel_btn, R.id.ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.done2_btn:
            // Both agree buttons share this branch: the listener first, then the flag under
            // "user_has_read_privacy", then dismiss.
            case R.id.ok_btn: {
                if (listener != null) {
                    listener.onAgreed();
                }
                PreferenceUtil.putBoolean(AppApplication.appContext, "user_has_read_privacy", true);
                dismiss();
                break;
            }
            case R.id.close_btn:
            // Goes back to the first screen by showing layout1 and hiding layout2; the dialog
            // stays open.
            case R.id.cancel_btn: {
                layout1.setVisibility(View.VISIBLE);
                layout2.setVisibility(View.GONE);
                break;
            }
            case R.id.cancel2_btn: {
                dismiss();
                // Terminates the whole process after closing, so nothing after this point runs.
                System.exit(0);
                break;
            }
        }
    }


    private void setupDialog() {
        configureWindow();
        View view = inflater.inflate(R.layout.layout_privacy_dialog, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // The title wraps the app name from resources in book-title brackets.
        String titleStr = "《" + AppApplication.appContext.getString(R.string.app_name) + "》用户隐私保护";
        title.setText(titleStr);
        // The layout text carries a {appname} token that is replaced here; text without the token
        // is left unchanged.
        String txt = flagText.getText().toString().replace("{appname}", context.getResources().getString(R.string.app_name));
        flagText.setText(txt);

        // The span offsets below are tied to this exact literal. Offsets 11 to 16 cover the
        // opening bracket and name of the first bracketed title, and 18 to 23 the second, each
        // stopping before its closing bracket. Changing the text means recomputing them, or the
        // links land on the wrong characters or run out of range.
        SpannableString str = new SpannableString("APP使用条款，可以在《隐私政策》和《用户协议》了解详细内容！");
        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityNavigator.startActivity(context, PrivacyActivity.class);
            }
        }, 11, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#3096F8")), 11, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityNavigator.startActivity(context, AgreementActivity.class);
            }
        }, 18, 23, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#3096F8")), 18, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacy_content.setText(str);
        // Without LinkMovementMethod the ClickableSpans are drawn but do not respond to taps.
        privacy_content.setMovementMethod(LinkMovementMethod.getInstance());

        show();
    }


    /**
     * Returns false without calling super, so the dialog's default key handling, including the
     * back key, is skipped.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return false;
    }

    public interface PrivacyAgreeListener {
        void onAgreed();
    }
}

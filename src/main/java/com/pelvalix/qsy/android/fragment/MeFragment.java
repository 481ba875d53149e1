/*
 * Shows the user's profile screen with the app version, login state, membership status, a
 * feedback-reply badge and customer-service rows, and opens other screens when rows are tapped.
 * onAttach keeps the context that later version lookups, image loads and navigation use.
 * onCreateView inflates the layout, binds the views with ButterKnife and fills them through
 * refreshViews, which calls updateUserInfo. updateUserInfo reads user data from PreferenceUtil and
 * membership details from the shared AppApplication.settings. It also stores the userId that
 * onViewClicked later checks to choose between the login screen and other screens. After
 * onDestroyView unbinds, the view fields are null until the view is created again.
 */
package com.pelvalix.qsy.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ansen.shape.AnsenView;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.activity.AgreementActivity;
import com.pelvalix.qsy.android.activity.AppRecommendActivity;
import com.pelvalix.qsy.android.activity.FeedBackActivity;
import com.pelvalix.qsy.android.activity.LoginActivity;
import com.pelvalix.qsy.android.activity.MeActivity;
import com.pelvalix.qsy.android.activity.PrivacyActivity;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.util.DialogKefu;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.GlideImageHelper;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.PreferenceUtil;

public class MeFragment extends Fragment {

    @Bind(R.id.version_info)
    TextView versionInfo;
    @Bind(R.id.nick_name)
    TextView nickName;
    @Bind(R.id.nick_des)
    TextView nickDes;
    @Bind(R.id.vip_layout)
    RelativeLayout vipLayout;
    @Bind(R.id.version_lay)
    RelativeLayout version_lay;
    @Bind(R.id.vip_name)
    TextView vipName;
    @Bind(R.id.vip_des)
    TextView vipDes;
    @Bind(R.id.vip_des2)
    TextView vipDes2;
    @Bind(R.id.head_icon)
    ImageView headIcon;
    @Bind(R.id.no_feedback_reply)
    ImageView no_feedback_reply;
    /**
     * Reply badge that is shown in place of no_feedback_reply while settings.has_feedback_reply is
     * true.
     */
    @Bind(R.id.has_feedback_reply)
    AnsenView has_feedback_reply;
    @Bind(R.id.app_recommend_lay)
    RelativeLayout app_recommend_lay;
    @Bind(R.id.kefu2)
    RelativeLayout kefu2;
    @Bind(R.id.txt_kefu1)
    TextView txt_kefu1;

    /**
     * Set in onAttach, so it is present whenever onCreateView and click handling run.
     */
    private Context context;
    /**
     * An empty value means no one is logged in. Only updateUserInfo assigns it, so the click logic
     * sees the login state as of the last refresh.
     */
    private String userId;
    private String nickname;
    private String avatarUrl;
    /**
     * Time of the tap that opened the current burst on the version row. It is updated only on a
     * slow tap, so a burst lasts 1500 ms from its first tap rather than from the latest one.
     */
    private long lastClickTime = 0;
    private int clickCount = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root element's layout_ attributes in the layout file are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_me, null);
        // Binding has to come before refreshViews, because refreshViews writes into the bound
        // fields.
        ButterKnife.bind(this, view);
        refreshViews();
        return view;
    }

    private void refreshViews() {
        versionInfo.setText(ActivityNavigator.getAppVersion(context));
        updateUserInfo();

        // A false settings.state hides the membership row, and nothing in this class shows it
        // again.
        if (!AppApplication.settings.state) {
            vipLayout.setVisibility(View.GONE);
        }

        // Only switches to the badge here. The switch back happens in the feedback_lay click.
        if (AppApplication.settings.has_feedback_reply) {//有反馈回复
            no_feedback_reply.setVisibility(View.GONE);
            has_feedback_reply.setVisibility(View.VISIBLE);
        }

    }

    public void updateUserInfo() {
        // A vip_type above zero is treated as a member. A missing value follows the non-member
        // branch only if getInt returns zero or less for it.
        int vipType = PreferenceUtil.getInt(AppApplication.appContext, "vip_type");
        userId = PreferenceUtil.getString(AppApplication.appContext, "user_id");
        nickname = PreferenceUtil.getString(AppApplication.appContext, "nickname");
        avatarUrl = PreferenceUtil.getString(AppApplication.appContext, "avatar");
        GlideImageHelper.loadImageCached(context, avatarUrl, headIcon);
        // Gives three outcomes. An expired member sees the name with an expired suffix and vipDes.
        // An active member sees the name with the end date in vipDes2. A non-member sees the
        // default title and vipDes.
        if (vipType > 0) {
            if (AppApplication.settings.is_expired == 1) {
                vipName.setText(AppApplication.settings.vip_name + "(已到期)");
                vipDes2.setVisibility(View.GONE);
                vipDes.setVisibility(View.VISIBLE);
            } else {
                vipName.setText(AppApplication.settings.vip_name);
                vipDes2.setText("有效期：" + AppApplication.settings.vip_end_date);
                vipDes2.setVisibility(View.VISIBLE);
                vipDes.setVisibility(View.GONE);
            }
        } else {
            vipName.setText("去水印会员");
            vipDes2.setVisibility(View.GONE);
            vipDes.setVisibility(View.VISIBLE);
        }
        // A logged-in user gets the nickname and ID line. Otherwise the login prompt appears, and
        // nickDes is explicitly made visible in that branch only.
        if (!TextUtils.isEmpty(userId)) {
            nickName.setText(nickname);
            nickDes.setText("ID：" + userId);
        } else {
            nickName.setText("立即登录");
            nickDes.setText("开启更多操作功能");
            nickDes.setVisibility(View.VISIBLE);
        }

        // With no secondary service URL, the second contact row is hidden and the first row is
        // relabelled. Neither change is undone if the URL is set later.
        if (TextUtils.isEmpty(AppApplication.settings.kefu_url2)) {
            kefu2.setVisibility(View.GONE);
            txt_kefu1.setText("联系客服");
        }

    }

    /**
     * Does nothing, so showing the fragment again does not refresh its views.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView. updateUserInfo must not run between this
        // call and the next onCreateView.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.vip_layout, R.id.login_layout, R.id.contact_us_lay, R.id.contact_us_lay2, R.id.feedback_lay, R.id.agreement_lay, R.id.privacy_lay, R.id.app_recommend_lay, R.id.version_lay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_recommend_lay:
                ActivityNavigator.openActivity(context, AppRecommendActivity.class);
                break;
            case R.id.feedback_lay:
                // The shared flag is cleared before leaving, so a later refreshViews keeps the
                // plain icon instead of showing the badge again.
                if (AppApplication.settings.has_feedback_reply) {//有反馈回复
                    AppApplication.settings.has_feedback_reply = false;
                    has_feedback_reply.setVisibility(View.GONE);
                    no_feedback_reply.setVisibility(View.VISIBLE);
                }
                ActivityNavigator.openActivity(context, FeedBackActivity.class);
                break;
            case R.id.agreement_lay:
                ActivityNavigator.openActivity(context, AgreementActivity.class);
                break;
            case R.id.privacy_lay:
                ActivityNavigator.openActivity(context, PrivacyActivity.class);
                break;
            case R.id.vip_layout:
                // userId reflects the last updateUserInfo call, not a fresh preference read.
                if (TextUtils.isEmpty(userId)) {
                    ActivityNavigator.openActivity(context, LoginActivity.class);
                } else {
                    // A logged-in user goes to purchase only when ServiceHelper reports no
                    // membership or settings marks it expired. For an active member the tap does
                    // nothing.
                    if (!ServiceHelper.isVipUser() || AppApplication.settings.is_expired == 1) {//未开通vip或已到期
                        ActivityNavigator.openVipPurchase(context);
                    }
                }
                break;
            case R.id.login_layout:
                // The same login test as the membership row, but a logged-in user is taken to
                // their own account screen.
                if (TextUtils.isEmpty(userId)) {
                    ActivityNavigator.openActivity(context, LoginActivity.class);
                } else {
                    ActivityNavigator.openActivity(context, MeActivity.class);
                }
                break;
            case R.id.version_lay:
                // ten quick taps on the version row switch on logging
                long currentTime = System.currentTimeMillis();
                // Example: a first tap at t=0 sets lastClickTime to 0 with a count of 0. Taps at
                // 100 through 1400 ms each add one, so the eleventh tap within 1500 ms of the
                // first reaches 10. A tap at 1600 ms resets instead. Because lastClickTime starts
                // at 0, the very first tap always counts as slow.
                if (currentTime - lastClickTime > 1500) {
                    lastClickTime = currentTime;
                    clickCount = 0;
                    break;
                }
                // clickCount restarts on a slow tap and after it reaches 10, so only taps from one
                // burst add up and a single burst shows the toast and writes the flag once.
                clickCount++;
                if (clickCount >= 10) {
                    clickCount = 0;
                    ToastUtil.showShortToast("log? restart!");
                    // The flag is written to preferences, so it persists beyond this fragment.
                    PreferenceUtil.putBoolean(AppApplication.appContext, "open_log", true);
                    DebugLog.forceDebug("-------------------open_log is open------------------");
                }
                break;
            case R.id.contact_us_lay:
                // Constructing the dialog is the whole action, and no reference to it is kept.
                new DialogKefu(context);
                break;
            case R.id.contact_us_lay2:
                // Reachable only when kefu_url2 was non-empty at the last updateUserInfo, because
                // the row is hidden otherwise.
                ServiceHelper.openSecondaryService(context);
                break;
        }
    }
}

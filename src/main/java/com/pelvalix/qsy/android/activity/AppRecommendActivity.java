/*
 * Shows a list of recommended apps. onCreate binds the views, registers on the event bus and
 * starts ApiClient.getAppRecommend. A 200 response with a list fills applist_view, and one with no
 * list hides the view. Any other code shows the server's message, and a request error shows a
 * toast and closes any dialog. While the activity is registered, a FeedbackListBean.FeedbackBean
 * posted to the bus marks that reply read and opens a dialog with it on the main thread.
 */
package com.pelvalix.qsy.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.api.ApiClient;
import com.pelvalix.qsy.android.base.BaseActivity;
import com.pelvalix.qsy.android.model.bean.AppListBean;
import com.pelvalix.qsy.android.model.bean.FeedbackListBean;
import com.pelvalix.qsy.android.util.DialogReadFeedbackReply;
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.pelvalix.qsy.android.util.GsonUtil;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.view.AppListRycView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppRecommendActivity extends BaseActivity {
    @Bind(R.id.applist_view)
    AppListRycView applist_view;
    @Bind(R.id.title)
    TextView txt_title;

    /**
     * Cleared before each load but never filled; the response list goes straight to applist_view.
     */
    private List<AppListBean> apps = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        setContentView(R.layout.activity_app_recommend);
        ButterKnife.bind(this);
        // Registers this activity so onEvent receives feedback items posted to the bus.
        EventBusUtil.register(this);
        loadAppList();
        setupDarkStatusBar();
        txt_title.setText("软件推荐");
        // Records an analytics event under the key "AppRecommend_open" each time the screen opens.
        MobclickAgent.onEvent(this, "AppRecommend_open");
    }


    /**
     * Error path for the request: shows a toast and dismisses any progress dialog.
     */
    private void onRequestFailed() {
        ToastUtil.showShortToast(getString(R.string.msg_network_error));
        dismissDialog();
    }

    /**
     * 加载应用列表
     */

    private void loadAppList() {
        apps.clear();
        ApiClient.getAppRecommend(new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String response, int code) {
                AppListBean bean = GsonUtil.fromJson(response, AppListBean.class);
                // A non-200 code goes to the else branch, which shows the server's msg.
                if (bean != null && bean.code == 200) {
                    List<AppListBean.AppItemBean> list = bean.data;
                    if (list != null) {
                        // An empty but present list is still passed on; only a null list hides the
                        // view.
                        applist_view.setRecycleList(list);
                    } else {
                        applist_view.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showShortToast(bean != null ? bean.msg : getString(R.string.msg_network_error));
                }
            }

            @Override
            public void onError(String msg, int errno) {
                onRequestFailed();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedbackListBean.FeedbackBean item) {
        // Reports the reply as read by its sid, then opens a dialog that displays it; the dialog
        // object is not kept.
        ApiClient.markFeedbackReplyRead(item.sid);
        new DialogReadFeedbackReply(this, item);
    }


    @OnClick({ R.id.back_btn })
    public void onViewClicked(View view) {
        // Only back_btn is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
        }
    }
}

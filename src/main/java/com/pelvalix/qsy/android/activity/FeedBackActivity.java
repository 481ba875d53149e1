/*
 * Lets the user read earlier feedback and send new feedback with a contact. onCreate binds the
 * views, registers on the event bus and fetches the feedback list into the recycler view.
 * Submitting checks both fields before sending them. A FeedbackBean posted on the event bus
 * reaches onEvent, which marks its reply read on the server and opens a dialog for it. Failed
 * requests on either path share onRequestFailed.
 */
package com.pelvalix.qsy.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.api.ApiClient;
import com.pelvalix.qsy.android.base.BaseActivity;
import com.pelvalix.qsy.android.model.bean.FeedbackListBean;
import com.pelvalix.qsy.android.util.DialogReadFeedbackReply;
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.pelvalix.qsy.android.util.GsonUtil;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.view.FeedbackRycView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:意见反馈界面
 */
public class FeedBackActivity extends BaseActivity {
    @Bind(R.id.feedbackTv)
    EditText feedbackTv;
    @Bind(R.id.phoneTv)
    EditText phoneTv;
    @Bind(R.id.title)
    TextView txt_title;
    @Bind(R.id.feedbacklist_view)
    FeedbackRycView feedbacklist_view;

    /**
     * Only ever cleared, in onCreate; the fetched list goes straight to the view and is not stored
     * here.
     */
    private List<FeedbackListBean> feedbackList = new ArrayList<>();


    /**
     * Shared error path for both requests; it calls dismissDialog even for the list fetch, which
     * opens no progress dialog.
     */
    private void onRequestFailed() {
        ToastUtil.showShortToast(getString(R.string.msg_network_error));
        dismissDialog();
    }

    private void initTitle() {
        txt_title.setText("意见反馈");
    }

    private void loadFeedbackList() {
        ApiClient.getFeedbackList(new ApiClient.ResultListener() {
            @Override
            public void onError(String message, int code) {
                onRequestFailed();
            }

            @Override
            public void onSuccess(String data, int code) {
                FeedbackListBean msgBean = GsonUtil.fromJson(data, FeedbackListBean.class);
                // A null data list hides the view, a non-200 reply shows the server's msg, and a
                // null parse result does nothing.
                if (msgBean != null && msgBean.code == 200) {
                    List<FeedbackListBean.FeedbackBean> datalist = msgBean.data;
                    if (datalist != null) {
                        feedbacklist_view.setRecycleList(datalist);
                    } else {
                        feedbacklist_view.setVisibility(View.GONE);
                    }
                } else if (msgBean != null) {
                    ToastUtil.showShortToast(msgBean.msg);
                }
            }
        });
    }

    //提交信息反馈
    private void submitFeedback() {
        // Both fields are required and checked in order; the first empty one shows a toast and
        // returns before any progress dialog or request.
        String feedback = feedbackTv.getText().toString();
        if (TextUtils.isEmpty(feedback)) {
            ToastUtil.showShortToast("反馈内容不能为空！");
            return;
        }
        String phone = phoneTv.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("联系方式不能为空！");
            return;
        }
        showProgress("提交意见中...");
        ApiClient.submitFeedback(feedback, phone, new ApiClient.ResultListener() {
            @Override
            public void onError(String message, int code) {
                onRequestFailed();
            }

            @Override
            public void onSuccess(String data, int code) {
                // The reply is parsed with the list bean type, but only its code and msg are read;
                // on success msg is shown as a long toast.
                FeedbackListBean msgBean = GsonUtil.fromJson(data, FeedbackListBean.class);
                if (msgBean != null && msgBean.code == 200) {
                    ToastUtil.showLongToast(msgBean.msg);
                } else {
                    ToastUtil.showShortToast("提交失败");
                }
                // Runs for every parsed reply, success or not, so the progress dialog always
                // closes here.
                dismissDialog();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        // Without registering, onEvent would never receive FeedbackBean events.
        EventBusUtil.register(this);
        setupDarkStatusBar();
        initTitle();
        feedbackList.clear();
        loadFeedbackList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedbackListBean.FeedbackBean event) {
        // Marks the reply read by its sid, then opens a dialog built from the same event;
        // ThreadMode.MAIN makes this run on the UI thread.
        ApiClient.markFeedbackReplyRead(event.sid);
        new DialogReadFeedbackReply(this, event);
    }

    @OnClick({R.id.back_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.submit_btn://提交反馈信息
                submitFeedback();
                break;
        }
    }
}

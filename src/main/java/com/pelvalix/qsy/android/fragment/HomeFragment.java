/*
 * Home screen of tool entries: each tapped entry either opens a single-item gallery picker with a
 * request code or, for main_icon1, starts its screen directly. onActivityResult then maps the
 * returned code to the screen that receives the chosen file's path as the "path" extra. The
 * request code is the only state carried across the picker round trip, so a code added to
 * onViewClicked must also be added to the onActivityResult guard and branches. Code 112 instead
 * uploads the picked image with the session header and shows the server's message. Global settings
 * and VIP status decide which of two entry icons shows and whether a review dialog appears.
 */
package com.pelvalix.qsy.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.net.http.DownloadManager;
import com.pelvalix.qsy.android.net.http.Header;
import com.pelvalix.qsy.android.net.http.DownloadRequest;
import com.pelvalix.qsy.android.net.http.FormField;
import com.pelvalix.qsy.android.net.http.ResultCallback;
import com.pelvalix.qsy.android.net.http.UploadProgressListener;
import com.pelvalix.qsy.android.activity.ClearPictureWatermarkActivity;
import com.pelvalix.qsy.android.activity.MainActivity;
import com.pelvalix.qsy.android.activity.VideoAddWaterActivity;
import com.pelvalix.qsy.android.activity.VideoCompressActivity;
import com.pelvalix.qsy.android.activity.VideoExtractActivity;
import com.pelvalix.qsy.android.activity.VideoGifActivity;
import com.pelvalix.qsy.android.activity.VideoMergeActivity;
import com.pelvalix.qsy.android.activity.VideoRecordActivity;
import com.pelvalix.qsy.android.activity.VideoRemoveWaterActivity;
import com.pelvalix.qsy.android.activity.VideoSizeActivity;
import com.pelvalix.qsy.android.activity.VideoSpeedActivity;
import com.pelvalix.qsy.android.activity.VideoTimeActivity;
import com.pelvalix.qsy.android.activity.VideoUpsideActivity;
import com.pelvalix.qsy.android.api.ApiConfig;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.model.bean.AudioBusBean;
import com.pelvalix.qsy.android.model.bean.BusBean;
import com.pelvalix.qsy.android.model.bean.CodeMsgBean;
import com.pelvalix.qsy.android.model.bean.VideoBusBean;
import com.pelvalix.qsy.android.util.DialogHaopin;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.GlideImageEngine;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.PreferenceUtil;
import com.pelvalix.qsy.android.view.ComFalseDialog;
import com.pelvalix.qsy.android.view.ProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields annotated with Bind are filled by HomeFragment$$ViewBinder during ButterKnife.bind in
 * onCreateView and set back to null in onDestroyView, so they can only be used between those two
 * calls.
 */
public class HomeFragment extends Fragment {


    @Bind(R.id.main_icon1)
    RelativeLayout main_icon1;

    @Bind(R.id.main_icon5)
    RelativeLayout main_icon5;

    /**
     * Set in onAttach from the host context, and used as the context for every screen launch and
     * dialog here.
     */
    private MainActivity mainActivity;


    /**
     * 上传进度框
     */
    private ProgressDialog progressDialog;
    /**
     * Stays null unless showHaopinDialog saw haopin_vip equal to 1; uploadPicture's result
     * callback dismisses it.
     */
    private DialogHaopin haopinDialog;


    private void init() {
        updateIconVisibility();
        showHaopinDialog();
    }

    /**
     * Reads the global haopin_vip flag. A value of 1 shows the review dialog and resets the flag
     * to 0, so the next view creation does not show it again. A value of 2 shows an approval
     * notice and leaves the flag at 2, so the notice appears on each init. Other values show
     * nothing.
     */
    private void showHaopinDialog() {
        if (AppApplication.settings.haopin_vip == 1) {
            haopinDialog = new DialogHaopin(getActivity());
            AppApplication.settings.haopin_vip = 0;
        } else if (AppApplication.settings.haopin_vip == 2) {//haopin_vip  =2
            new ComFalseDialog(mainActivity, "您的好评送1月会员通过审核！");
        }
    }


    /**
     * 根据开关状态和会员状态切换首页入口图标的显示
     */
    public void updateIconVisibility() {
        List<String> permission = new ArrayList<>();
        // main_icon1 shows when the state switch is on or the user is VIP; otherwise main_icon5
        // takes its place. For example, state false and a non-VIP user give main_icon1 GONE and
        // main_icon5 VISIBLE.
        if (!AppApplication.settings.state && !ServiceHelper.isVipUser()) {

            if (!ServiceHelper.isVipUser()) {
                main_icon1.setVisibility(View.GONE);
                main_icon5.setVisibility(View.VISIBLE);
            }


        } else {
            main_icon1.setVisibility(View.VISIBLE);
            main_icon5.setVisibility(View.GONE);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.debug("dev-->HomeFragment resultCode:" + resultCode);
        // Only the listed request codes with RESULT_OK are handled. Code 188 passes this guard but
        // matches no branch below, so it opens nothing.
        if ((requestCode == 188
                || requestCode == 106
                || requestCode == 105
                || requestCode == 101
                || requestCode == 102
                || requestCode == 103
                || requestCode == 104
                || requestCode == 107
                || requestCode == 108
                || requestCode == 109
                || requestCode == 110
                || requestCode == 111
                || requestCode == 112) && resultCode == Activity.RESULT_OK) {

            try {
                // Only the first selected item is used. An empty list throws on get(0); the catch
                // swallows it, so nothing opens and the super call still runs.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                final String video_path;
                video_path = selectList.get(0).getRealPath();
                File file = new File(video_path);
                // When the file at the path is missing, the method returns at once, which also
                // skips the super.onActivityResult call at the end.
                if (!file.exists()) {
                    return;
                }
                DebugLog.debug("video_path= " + video_path);

                // Each code pairs with a picker call in onViewClicked. For example, item1 opens
                // the picker with 101, and the result here starts VideoTimeActivity with the
                // picked path.
                if (requestCode == 106) {

                    ActivityNavigator.startActivity(mainActivity, VideoSpeedActivity.class, "path", video_path);
                } else if (requestCode == 105) {
                    ActivityNavigator.startActivity(mainActivity, VideoUpsideActivity.class, "path", video_path);

                } else if (requestCode == 101) {
                    ActivityNavigator.startActivity(mainActivity, VideoTimeActivity.class, "path", video_path);

                } else if (requestCode == 102) {
                    ActivityNavigator.startActivity(mainActivity, VideoSizeActivity.class, "path", video_path);
                    //合并视频
                } else if (requestCode == 103) {
                    ActivityNavigator.startActivity(mainActivity, VideoMergeActivity.class, "path", video_path);
                } else if (requestCode == 104) {
                    ActivityNavigator.startActivity(mainActivity, VideoRecordActivity.class, "path", video_path);
                } else if (requestCode == 107) {//添加水印
                    ActivityNavigator.startActivity(mainActivity, VideoAddWaterActivity.class, "path", video_path);
                } else if (requestCode == 108) {//去水印
                    ActivityNavigator.startActivity(mainActivity, VideoRemoveWaterActivity.class, "path", video_path);
                } else if (requestCode == 109) {//图片去水印
                    ActivityNavigator.startActivity(mainActivity, ClearPictureWatermarkActivity.class, "path", video_path);
                } else if (requestCode == 110) {//压缩
                    ActivityNavigator.startActivity(mainActivity, VideoCompressActivity.class, "path", video_path);
                } else if (requestCode == 111) {//视频提取GIF
                    ActivityNavigator.startActivity(mainActivity, VideoGifActivity.class, "path", video_path);
                } else if (requestCode == 112) {//上传好评图片

                    // Here the path is an image's path, and it is uploaded rather than passed to a
                    // screen.
                    uploadPicture(video_path);
                }

            } catch (Exception e) {

            }


        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast means this fragment can only be attached to a MainActivity; any other host
        // throws ClassCastException here.
        mainActivity = (MainActivity) context;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no container layout params are applied to the root. init
        // must come after bind because it touches main_icon1 and main_icon5.
        View rootView = inflater.inflate(R.layout.fragment_home, null);
        //将整个framment注入framment
        ButterKnife.bind(this, rootView);
        this.init();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        // After unbind, main_icon1 and main_icon5 are null, so updateIconVisibility must not be
        // called until the view is created again.
        super.onDestroyView();
        //解除注入framment
        ButterKnife.unbind(this);
    }

    /**
     * Runs on the main thread, so starting an activity here is allowed; it is only called while
     * this object is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusBean bean) {
        // Type chooses the subclass to cast to, and a bean whose Type does not match its real
        // class throws ClassCastException. Types 122 and 123 only cast, 124 opens the
        // add-watermark screen with the event's path, and other types are ignored.
        switch (bean.Type) {

            case 122:

                AudioBusBean event0 = (AudioBusBean) bean;

                break;
            case 123:
                AudioBusBean event1 = (AudioBusBean) bean;

                break;
            case 124:  //视频添加水印
                VideoBusBean videoBusBean = (VideoBusBean) bean;
                ActivityNavigator.startActivity(mainActivity, VideoAddWaterActivity.class, "path", videoBusBean.path);
                break;


        }
    }

    /**
     * Every id here is also wired by HomeFragment$$ViewBinder, which calls this method through a
     * debounced listener.
     */
    @OnClick({R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.main_icon4,
            R.id.main_icon1, R.id.main_icon2, R.id.main_icon3, R.id.item7, R.id.item8, R.id.main_icon5
    })
    public void onViewClicked(View view) {
        // main_icon1 opens VideoExtractActivity with no picker, and main_icon3 uses the image
        // picker. main_icon5 and item1 both use 101, so both lead to VideoTimeActivity.
        switch (view.getId()) {
            case R.id.main_icon1://视频提取
                ActivityNavigator.startActivity(mainActivity, VideoExtractActivity.class);
                break;
            case R.id.item1://视频时间裁切
                openVideoPicker(101);
                break;

            case R.id.item2://视频尺寸裁切
                openVideoPicker(102);
                break;

            case R.id.item3: //合并视频
                openVideoPicker(103);
                break;

            case R.id.item4: //拍摄MV
                openVideoPicker(104);

                break;
            case R.id.item5:
                openVideoPicker(105);
                break;

            case R.id.item6://视频变速/视频格式转换
                openVideoPicker(106);

                break;

            case R.id.item7://视频压缩
                openVideoPicker(110);
                break;

            case R.id.item8://视频提取GIF
                openVideoPicker(111);
                break;

            case R.id.main_icon2://去视频水印
                openVideoPicker(108);
                break;

            case R.id.main_icon3://图片去水印
                openImagePicker(109);
                break;

            case R.id.main_icon4: //视频水印

                openVideoPicker(107);
                break;

            case R.id.main_icon5: //视频时间裁切
                openVideoPicker(101);
                break;

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    /**
     * Uses the same settings as openVideoPicker but for images: one item, no camera tile and three
     * columns. isSingleDirectReturn returns as soon as an item is tapped, and the request code
     * comes back in onActivityResult.
     */
    private void openImagePicker(int request) {

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .selectionMode(1)
                .isCamera(false)
                .isPreviewVideo(true)
                .imageSpanCount(3)
                .isSingleDirectReturn(true)
                .forResult(request);
    }

    /**
     * Video variant of the picker; the request code chooses the screen in onActivityResult.
     */
    private void openVideoPicker(int request) {

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideImageEngine.getInstance())
                .selectionMode(1)
                .isCamera(false)
                .isPreviewVideo(true)
                .imageSpanCount(3)
                .isSingleDirectReturn(true)
                .forResult(request);
    }

    /**
     * 上传选中的图片（好评审核），并显示上传进度
     */
    private void uploadPicture(String path) {

        // An empty or null path shows a toast and uploads nothing.
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showShortToast("视频链接地址不能为空");
            return;
        }


        // A dialog left over from an earlier upload is closed before the field is replaced, so
        // only one dialog is tracked.
        if (progressDialog != null) {
            progressDialog.finishAndDismiss();
        }
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.showWithTitle("上传中...");

        // The request uses POST when AppApplication.logEnabled is set and GET otherwise. It is
        // executed under the qsy_download tag, separately from and before the upload below.
        DownloadRequest request = new DownloadRequest();

        if (AppApplication.logEnabled) {
            request.setPostMode(true);
        } else {
            request.setGetMode(true);
        }


        request.setTag("qsy_download");

        DownloadManager.getInstance().execute(request);

        ResultCallback<CodeMsgBean> callback = new ResultCallback<CodeMsgBean>() {
            @Override
            public void onResult(CodeMsgBean result) {

                // A null result counts as failure: the progress dialog closes and the
                // upload-failed string is shown. Otherwise the server's msg is shown without any
                // other field of the result being checked.
                if (result == null) {
                    if (progressDialog != null) {
                        progressDialog.finishAndDismiss();
                    }
                    ToastUtil.showLongToast(getResources().getString(R.string.error_upload_failed));
                } else {
                    new ComFalseDialog(mainActivity, result.msg);
                    // haopinDialog is set only when haopin_vip was 1 in showHaopinDialog;
                    // otherwise there is no dialog to dismiss.
                    if (haopinDialog != null) {
                        haopinDialog.dismiss();
                    }
                }
            }
        };


        UploadProgressListener progress = new UploadProgressListener() {
            @Override
            public void onProgress(long current, long total, float progress, float speed) {
                // The dialog limit is the progress fraction as a percent; for example, progress
                // 0.42 sets 42. Reports with a speed of 0 leave it unchanged.
                if (speed > 0) {
                    progressDialog.setLimit((int) (progress * 100));
                }

                // The dialog closes once every byte is reported sent, which is why a non-null
                // result needs no dismiss of progressDialog.
                if (current == total) {
                    progressDialog.finishAndDismiss();
                }
            }
        };

        // The form carries action=haopin, and the file field carries the local path with its flag
        // set.
        List<FormField> fields = new ArrayList<>();
        fields.add(new FormField("action", "haopin"));
        fields.add(new FormField("file", path, true));

        // The x-session header carries the session string stored in preferences under "session".
        String session = PreferenceUtil.getString(AppApplication.appContext, "session");
        Header[] headers = {new Header("x-session", session)};

        // The response is parsed into CodeMsgBean and handed to callback, while progress reports
        // go to the listener above.
        DownloadManager.getInstance().upload(CodeMsgBean.class, ApiConfig.uploadRoot + "api/qsy/upload_pic", headers, fields, callback, progress);

    }

}

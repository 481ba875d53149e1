/*
 * Takes a pasted share link, sends it to ApiClient.submitVideoProcess, and shows the result on
 * this screen. A "video" result plays in an ExoPlayer view. An "image_2" result becomes a vertical
 * list of images, and an "image_1" result becomes a banner. Other response codes open login, the
 * VIP screen, a trial-expired dialog that can start a reward video, a renew dialog, or a support
 * dialog. The fields videoUrl, imageUrls and bitmaps hold the latest result. They feed the
 * copy-link, download and save-to-album actions. Each time the screen resumes, the clipboard is
 * checked for a new link to offer.
 */
package com.pelvalix.qsy.android.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.umeng.analytics.MobclickAgent;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.api.ApiClient;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.base.RewardVideoActivity;
import com.pelvalix.qsy.android.model.bean.BusBean;
import com.pelvalix.qsy.android.model.bean.VideoExtractBean;
import com.pelvalix.qsy.android.net.http.DownloadManager;
import com.pelvalix.qsy.android.net.http.DownloadRequest;
import com.pelvalix.qsy.android.task.ExecutorManager;
import com.pelvalix.qsy.android.util.ActionCallback;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.BitmapSaver;
import com.pelvalix.qsy.android.util.ConsultHelper;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.DialogSupportMe;
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.pelvalix.qsy.android.util.FileUtils;
import com.pelvalix.qsy.android.util.GsonUtil;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.view.CopyDialog;
import com.pelvalix.qsy.android.view.ProgressDialog;
import com.pelvalix.qsy.android.view.RenewDialog;
import com.pelvalix.qsy.android.view.TrialExpiredDialog;
import com.pelvalix.qsy.android.view.VideoControllerView;
import com.pelvalix.qsy.android.view.deleteDialog;
import com.pelvalix.qsy.android.widget.BannerView2;

import com.pelvalix.qsy.android.network.progress.ProgressCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class VideoExtractActivity extends RewardVideoActivity {

    @Bind(R.id.editTv)
    EditText editTv;
    @Bind(R.id.exoPlayView)
    PlayerView exoPlayView;
    @Bind(R.id.vedioLay)
    RelativeLayout vedioLay;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.exoControllerView)
    VideoControllerView exoControllerView;
    @Bind(R.id.image1Layout)
    LinearLayout image1Layout;
    @Bind(R.id.scrollView2)
    ScrollView scrollView2;
    @Bind(R.id.saveBtn2)
    TextView saveBtn2;
    @Bind(R.id.btn_kefu)
    TextView btn_kefu;
    @Bind(R.id.bannerView)
    BannerView2 bannerView;
    @Bind(R.id.btn_tutorial)
    TextView btn_tutorial;
    @Bind(R.id.btn_extract)
    TextView btn_extract;
    private CopyDialog copyDialog;
    private SimpleExoPlayer player;
    /**
     * Stays empty until playVideo sets it, so copyVideoUrl and downloadVideo refuse to act until a
     * video result has been shown.
     */
    private String videoUrl = "";
    /**
     * Only ever set to true, by a response whose support_me is set. After a download finishes, it
     * raises AppApplication.isDebugMode, which onResume turns into a DialogSupportMe.
     */
    private Boolean supportMe = false;
    private SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
    private List<String> imageUrls = new ArrayList<String>();
    /**
     * Filled asynchronously as images finish loading, so while loading it can hold fewer entries
     * than imageUrls. This is the list that SaveImagesTask writes out.
     */
    private List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    private ClipboardManager clipboardManager;
    /**
     * Last trimmed clipboard text read by checkClipboard. The copy dialog's confirm copies it into
     * the input field.
     */
    private String clipboardText;

    /**
     * Runs on the ExecutorManager pool, started by saveImagesToAlbum. Every dialog update is
     * posted back with runOnUiThread because progressDialog is a view.
     */
    class SaveImagesTask implements Runnable {
        @Override
        public void run() {
            final long timeStamp = System.currentTimeMillis();
            // Read once, before the loop starts. With zero bitmaps the loop never runs, so there
            // is no division by zero, and the success toast still appears.
            final int count = bitmaps.size();
            for (int i = 0; i < count; i++) {
                // All files in one save share a timestamp and carry a 1-based index, such as
                // <millis>_1.png and <millis>_2.png.
                String path = FileUtils.cameraDir + timeStamp + "_" + (i + 1) + ".png";
                BitmapSaver.save(bitmaps.get(i), path);

                //保存文件后需要发送广播，更新系统，否则无法显示到本地
                File file = new File(path);
                // Without the media scanner broadcast, the saved file would not appear in the
                // gallery.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
                // Multiplying before dividing keeps integer percentages exact: with count 3 the
                // steps are 33, 66, 100.
                final int now = (i + 1) * 100 / count;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setLimit(now);
                    }
                });
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showLongToast("保存成功");
                    progressDialog.finishAndDismiss();
                }
            });
        }
    }

    /**
     * The old lists are cleared, then imageUrls is replaced by a freshly parsed list. The emptied
     * bitmaps list is handed to the banner together with the URLs.
     */
    private void showBanner(String json) {
        imageUrls.clear();
        bitmaps.clear();
        imageUrls = GsonUtil.parseList(json);
        bannerView.setBannerStyle(2);
        bannerView.setAuto(false);
        bannerView.setImageExtract(imageUrls,bitmaps);
    }

    /**
     * Drops the previous result's views, then adds one ImageView per URL in list order before any
     * image has loaded, so the layout order matches the URL order.
     */
    private void showImages(String json) {
        imageUrls.clear();
        bitmaps.clear();
        image1Layout.removeAllViews();

        imageUrls = GsonUtil.parseList(json);
        for (String url : imageUrls) {
            ImageView imageView = new ImageView(this);
            image1Layout.addView(imageView);
            loadImage(imageView, url);
        }
    }

    /**
     * Glide decodes the URL as a Bitmap. The callback both displays it and appends it to bitmaps,
     * so the order of bitmaps follows the order in which loads complete.
     */
    private void loadImage(final ImageView imageView, String url) {
        final List<String> urls = imageUrls;
        Glide.with(this)
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (urls != imageUrls) {
                            return;
                        }
                        imageView.setImageBitmap(resource);
                        bitmaps.add(resource);
                    }
                });

    }

    /**
     * Builds a new player on every call, using the default track selector, load control and
     * renderers. ExtractorMediaSource serves a single progressive file such as an MP4.
     */
    private void playVideo(String url) {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        DefaultLoadControl loadControl = new DefaultLoadControl();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        player = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector, loadControl);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "exoplayerdemo"));
        Uri mp4VideoUri = Uri.parse(url);
        ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(mp4VideoUri);
        exoPlayView.setPlayer(player);
        player.prepare(videoSource);
        player.setPlayWhenReady(true);//自动播放
        // Recorded here so that copy and download act on the URL that is currently playing.
        videoUrl = url;
        // The controller is bound only after the player has been prepared and set on the view.
        exoControllerView.initSettings(player);
    }

    /**
     * 提取图片或视频
     */
    private void extractVideo(String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showShortToast("内容不能为空");
            return;
        }

        // Hides the keyboard before the progress dialog appears, so the keyboard does not cover
        // it.
        hideKeyboard(this);
        showProgress("提取中...");
        ApiClient.submitVideoProcess(text, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String json, int code) {
                VideoExtractBean result = GsonUtil.fromJson(json, VideoExtractBean.class);
                // Success needs code 200 and a non-null url. For the image types, url is parsed as
                // a JSON list of image URLs; otherwise it is used directly as the video URL.
                if (result != null && result.code == 200 && result.url != null) {
                    scrollView.setVisibility(View.GONE);
                    if (player != null) {
                        player.release();
                        player = null;
                    }
                    // Never reset to false here, so one response with support_me keeps it true for
                    // the life of the activity.
                    if (result.support_me) {
                        supportMe = true;
                    }
                    /**
                     * 是图集
                     */
                    if (TextUtils.equals(result.type, "image_2")) {
                        scrollView2.setVisibility(View.VISIBLE);
                        vedioLay.setVisibility(View.GONE);
                        saveBtn2.setVisibility(View.VISIBLE);
                        bannerView.setVisibility(View.GONE);
                        showImages(result.url);
                    } else if (TextUtils.equals(result.type, "image_1")) {
                        scrollView2.setVisibility(View.GONE);
                        vedioLay.setVisibility(View.GONE);
                        saveBtn2.setVisibility(View.VISIBLE);
                        bannerView.setVisibility(View.VISIBLE);
                        showBanner(result.url);
                    } else {
                        /**
                         * 是单视频
                         */
                        vedioLay.setVisibility(View.VISIBLE);
                        scrollView2.setVisibility(View.GONE);
                        saveBtn2.setVisibility(View.GONE);
                        bannerView.setVisibility(View.GONE);
                        playVideo(result.url);
                    }
                } else if (result != null && result.code == 100) {
                    ActivityNavigator.start(VideoExtractActivity.this, LoginActivity.class);
                } else if (result != null && result.code == 300) {
                    ActivityNavigator.openVip(VideoExtractActivity.this);
                } else if (result != null && (result.code == 301 || result.code==304)) {
                    new TrialExpiredDialog(VideoExtractActivity.this, result.msg).setListener(new TrialExpiredDialog.OnDialogActionListener() {
                        @Override
                        public void onConfirm() {
                            loadRewardVideo(result.code==304);
                        }

                        @Override
                        public void onCancel() {
                            ActivityNavigator.openVip(VideoExtractActivity.this);
                        }
                    });
                } else if (result != null && result.code == 302) {
                    new RenewDialog(VideoExtractActivity.this)
                            .setListener(new RenewDialog.RenewListener() {
                                @Override
                                public void onRenew() {
                                    ActivityNavigator.openVip(VideoExtractActivity.this);
                                }
                            });
                } else if (result != null && result.code == 303) {
                    new DialogSupportMe(VideoExtractActivity.this);
                } else {
                    ToastUtil.showShortToast((result != null && !TextUtils.isEmpty(result.msg)) ? result.msg : "操作失败！");
                }

                // Runs after every branch of onSuccess, including failures, so the dialog from
                // showProgress is always closed.
                dismissDialog();
            }

            @Override
            public void onError(String msg, int code) {
                // The server's message and code are ignored here; the user always sees the same
                // network toast.
                dismissDialog();
                ToastUtil.showShortToast("网络不稳定，请检查网络！");
            }
        });
    }

    /**
     * Gated on VIP status by onViewClicked. Places the current video URL on the clipboard as plain
     * text.
     */
    private void copyVideoUrl() {
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtil.showShortToast("视频链接地址不能为空");
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("copy share text", videoUrl);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtil.showShortToast("已经复制视频链接.");
    }

    /**
     * Must run after ButterKnife.bind because it writes to btn_extract. Confirming the copy dialog
     * fills the input field and then runs the normal extract path.
     */
    private void initView() {
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        MobclickAgent.onEvent(this, "enter_video_extract_page");
        copyDialog = new CopyDialog(this);
        copyDialog.setOnConfirmListener(new CopyDialog.OnCopyConfirmListener() {
            @Override
            public void onConfirm() {
                editTv.setText(clipboardText);
                startExtract();
            }
        });

        // The daily free-trial count is shown only to non-VIP users, and only when trial_num is
        // positive.
        if (!ConsultHelper.isVipEnabled() && AppApplication.settings.trial_num > 0) {
            btn_extract.setText("提取！每天" + AppApplication.settings.trial_num + "次免费机会");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The layout must be set before ButterKnife.bind, which looks up each view by id.
        setContentView(R.layout.activity_video_extract);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // The player is nulled after release so that the null checks in onPause and here stay
        // valid.
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusBean busBean) {
        switch (busBean.Type) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the screen closes only through the confirm
        // dialog. Any other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new deleteDialog(this, "是否退出提取页面?")
                    .setListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only when the player is playing, and flips the controller icon to match.
        if (player != null && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            //切换暂停图标
            exoControllerView.playPause();
        }

        // The dialog is dismissed on pause; onResume's clipboard check can show it again.
        if (copyDialog != null && !isFinishing()) {
            copyDialog.dismiss();
        }
    }

    @OnClick({
            R.id.btn_kefu,
            R.id.btn_back,
            R.id.btn_extract,
            R.id.btn_download_video_share,
            R.id.saveBtn2,
            R.id.btn_copy_url_share,
            R.id.btn_tutorial})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_kefu:
                ServiceHelper.openPrimaryService(this);
                break;
            case R.id.btn_back:
                new deleteDialog(this, "是否退出提取页面?")
                        .setListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                break;
            case R.id.btn_extract:
                MobclickAgent.onEvent(this, "click_btn_extract");
                startExtract();
                break;
            case R.id.saveBtn2:
                // Ignores a rapid repeat tap before the VIP check runs.
                if (ServiceHelper.isRapidTap())
                    return;
                if (ConsultHelper.isVipEnabled()) {
                    saveImagesToAlbum();
                } else {
                    ActivityNavigator.openVip(this);
                }
                break;
            case R.id.btn_copy_url_share:
                MobclickAgent.onEvent(this, "click_copy_video_url");
                if (ConsultHelper.isVipEnabled()) {
                    copyVideoUrl();
                } else {
                    ActivityNavigator.openVip(this);
                }
                break;
            case R.id.btn_tutorial:
                MobclickAgent.onEvent(this, "click_btn_tutorial");
                ActivityNavigator.start(this, ExtractTutorialActivity.class);
                break;
            case R.id.btn_download_video_share:
                MobclickAgent.onEvent(this, "click_download_video");
                // Ignores a fast repeat click so that two downloads are not started.
                if (ServiceHelper.isFastClick())
                    return;
                downloadVideo();
                break;
        }
    }

    /**
     * Shared by the image save, the video download and onDestroy. Each new action replaces the
     * dialog held here.
     */
    public ProgressDialog progressDialog;

    private void saveImagesToAlbum() {
        progressDialog = new ProgressDialog(this);
        progressDialog.showWithTitle("保存图片集到相册...");
        ExecutorManager.getInstance().execute(new SaveImagesTask());
    }

    /**
     * Does nothing when no view has focus, because there is then no window token to hide from.
     */
    public void hideKeyboard(Activity act) {
        View view = act.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) act.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 保存视频
     */
    public static String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * Retries downloadVideo only for request code 0, and only when isPermissionGranted finds no
     * denied entry. An empty results array passes that check.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0 && isPermissionGranted(grantResults)) {
            downloadVideo();
        }
    }


    /**
     * 下载视频到手机相册
     */
    private void downloadVideo() {
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtil.showShortToast("视频地址不能为空");
            return;
        }
        if (videoUrl.indexOf("http") == -1) {
            ToastUtil.showShortToast("视频地址不正确");
            return;
        }
        checkAndRequestPermissions(new ActionCallback() {

            @Override
            public void onStart() {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String timeStamp = format.format(new Date(System.currentTimeMillis()));//获取当前时间并格式化
                // The target folder is DCIM/Camera under external storage. mkdir creates only that
                // last level.
                String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                File file = new File(path);
                if (!file.exists()) {
                    file.mkdir();
                }
                // The file name is the app name followed by a yyyyMMdd_HHmmss timestamp, then
                // ".mp4".
                final String savePath = path + AppApplication.appContext.getResources().getString(R.string.app_name) + timeStamp + ".mp4";
                //设置下载进度框
                if (progressDialog != null) {
                    progressDialog.finishAndDismiss();
                }
                progressDialog = new ProgressDialog(VideoExtractActivity.this);
                progressDialog.showWithTitle("保存视频到相册...");

                DownloadRequest downloadRequest = new DownloadRequest();
                downloadRequest.setDebug(true);
                downloadRequest.setTag("demo_download");
                DownloadManager.getInstance().init(downloadRequest);
                DownloadManager.getInstance().download(videoUrl, savePath, null, new ProgressCallback() {
                    @Override
                    public void onProgress(final long done, final long total, final float p, final float bytesPerSecond) {
                        // The bar is updated only while a positive transfer rate is reported.
                        if (bytesPerSecond > 0) {
                            progressDialog.setLimit((int) (p * 100));
                        }
                        // Completion is detected when done equals total. At that point the file is
                        // scanned into the gallery and the dialog closes.
                        if (done == total) {
                            File file = new File(savePath);
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
                            ToastUtil.showLongToast("保存成功！");
                            progressDialog.finishAndDismiss();
                            // Sets the flag that onResume uses to show DialogSupportMe once.
                            if (supportMe)
                                AppApplication.isDebugMode = true;
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        ToastUtil.showLongToast("保存失败！");
                        progressDialog.dismiss();
                    }
                });
            }

            @Override
            public void onStop() {
                // Reached when storage permission is refused.
                ToastUtil.showLongToast("没有存储权限！不能保存数据");
            }
        }, storagePermissions);

    }

    /**
     * Check that all given permissions have been granted by verifying that no entry in the
     * given array is {@link PackageManager#PERMISSION_DENIED}.
     *
     * @see Activity#onRequestPermissionsResult(int, String[], int[])
     */
    private boolean isPermissionGranted(@NonNull int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Posted 500 ms later on the main handler, so it runs after onResume returns. Only the first
     * clip item is read. It is skipped when it is empty, matches the input, or lacks "http". Any
     * exception, such as an item with no text, is caught and printed.
     */
    private void checkClipboard() {
        AppApplication.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    ClipData clipData = clipboardManager.getPrimaryClip();
                    if (clipData != null) {
                        ClipData.Item item = clipData.getItemAt(0);
                        clipboardText = item.getText().toString().trim();
                        String text = editTv.getText().toString();
                        if (TextUtils.isEmpty(clipboardText) || TextUtils.equals(text, clipboardText) || !clipboardText.contains("http"))
                            return;
                        DebugLog.debug("setClipData==" + clipboardText);
                        if (copyDialog != null && !isFinishing()) {
                            copyDialog.showMessage(clipboardText);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkClipboard();
        // A one-shot flag: the dialog is shown and the flag cleared, so it does not reappear on
        // the next resume.
        if (AppApplication.isDebugMode) {
            new DialogSupportMe(this);
            AppApplication.isDebugMode = false;
        }
    }

    /**
     * The single path for both the extract button and the copy dialog's confirm. It drops rapid
     * repeat taps, and any exception thrown while starting is swallowed.
     */
    private void startExtract() {
        if (ServiceHelper.isRapidTap()) {
            return;
        }
        try {
            String input = editTv.getText().toString();
            extractVideo(input);
        } catch (Exception e) {

        }
    }
}

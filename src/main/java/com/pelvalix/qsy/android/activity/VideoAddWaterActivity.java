/*
 * Lets the user lay an image, text or drawing over a chosen video, preview playback, and bake the
 * overlay into a new preview video. onCreate binds views and calls initContent, which starts
 * FrameExtractTask on a background executor to read size, duration and eight thumbnails, and
 * prepares an ExoPlayer for the same path. Playback position is polled by positionUpdater on the
 * shared main handler every 100 ms while playing. Confirming captures the overlay layer as a
 * bitmap on the main thread, then saves it and runs the overlay in two chained background tasks,
 * each reporting back through runOnUiThread before the next step.
 */
package com.pelvalix.qsy.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.lansosdk.videoeditor.VideoEditor;
import com.lansosdk.videoeditor.onVideoEditorEncodeChangedListener;
import com.lansosdk.videoeditor.onVideoEditorProgressListener;
import com.umeng.analytics.MobclickAgent;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.base.BaseActivity;
import com.pelvalix.qsy.android.task.ExecutorManager;
import com.pelvalix.qsy.android.model.bean.BusBean;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.BitmapSaver;
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.pelvalix.qsy.android.util.FileUtils;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.view.CustomPaintView;
import com.pelvalix.qsy.android.view.ProgressDialog;
import com.pelvalix.qsy.android.view.StickerView;
import com.pelvalix.qsy.android.view.TextPaintView;
import com.pelvalix.qsy.android.view.TuyaPaintView;
import com.pelvalix.qsy.android.view.VideoScrollView;
import com.pelvalix.qsy.android.view.deleteDialog;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频添加水印界面
 */

public class VideoAddWaterActivity extends BaseActivity {
    @Bind(R.id.vedio_iv)
    ImageView vedioIv;
    @Bind(R.id.video_scroll)
    VideoScrollView videoScroll;

    /**
     * Filled on the executor thread by FrameExtractTask and handed to videoScroll on the UI thread
     * only after extraction ends; can hold fewer than eight entries.
     */
    private List<Bitmap> frameBitmaps = new ArrayList<>();
    /**
     * Total length in milliseconds, taken from the player once extraction finishes;
     * positionUpdater and the scroll listener divide or scale by it.
     */
    public long videoDuration = 0;
    /**
     * Formats millisecond offsets as minutes:seconds, e.g. 75000 ms gives "01:15".
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");

    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.vedio_pre)
    TextView vedioPre;
    @Bind(R.id.exoPlayView)
    PlayerView exoPlayView;
    @Bind(R.id.mStickerView)
    public StickerView mStickerView;

    @Bind(R.id.text_paint_view)
    TextPaintView textPaintView;
    @Bind(R.id.custom_paint_view)
    public CustomPaintView customPaintView;
    @Bind(R.id.work_space)
    FrameLayout workSpace;
    @Bind(R.id.tuya_paint_view)
    TuyaPaintView tuyaPaintView;
    @Bind(R.id.title)
    TextView txt_title;

    private SimpleExoPlayer player;

    String videoPath;
    /**
     * Set from the file's metadata in FrameExtractTask, 0 when the metadata is absent; captureView
     * scales the snapshot to these.
     */
    int videoWidth;
    int videoHeight;

    /**
     * Reassigned on each confirm, so the callbacks below always act on the most recent dialog.
     */
    public ProgressDialog processingDialog;
    private String durationText = "";

    /**
     * Output file of the overlay step, overwritten on every confirm.
     */
    private String previewPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/preview_test.mp4";
    /**
     * PNG of the captured overlay layer, written by SnapshotSaveTask and read by WatermarkTask.
     */
    private String waterPicPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/add_water_pic.png";

    /**
     * Self-rescheduling poll that mirrors playback into the time label and scroll bar; it stops
     * rescheduling itself once playback reaches the end or is paused.
     */
    Runnable positionUpdater = new Runnable() {

        public void run() {
            long curDuringTime =  player.getCurrentPosition();
            boolean isPlaying = player.getPlayWhenReady();
            // Either case rewinds to the start, shows the thumbnail and play control again, and
            // ends the polling loop by not posting again.
            if (curDuringTime > videoDuration || player.getPlaybackState() == Player.STATE_ENDED || !isPlaying) {
                //到位或者外部导致了暂停
                if(isPlaying) player.setPlayWhenReady(false);
                player.seekTo(0);
                videoScroll.setCurrent(1);
                timeTv.setText("0:00/" + durationText);
                vedioIv.setVisibility(View.VISIBLE);
                vedioPre.setVisibility(View.VISIBLE);
                return;
            }
            timeTv.setText(timeFormat.format(new Date(curDuringTime)) + "/" + durationText);
            // Fraction played, e.g. 4000 ms of 16000 ms gives 0.25.
            videoScroll.setCurrent((float) curDuringTime / videoDuration);
            AppApplication.mainHandler.postDelayed(this, 100);
        }

    };


    /**
     * Runs from onCreate after view binding, since every step here touches bound views.
     */
    private void initContent() {
        txt_title.setText("添加水印");
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        MobclickAgent.onEvent(this, "tianjiashuiyin_id");
        videoPath = getIntent().getStringExtra("path");
        // Returns before the dialog, executor task or player are created when the path check
        // reports a problem.
        if (showFileErrorIfMissing(videoPath)) {
            return;
        }

        processingDialog = new ProgressDialog(this);
        processingDialog.showWithTitle("正在解析视频...");

        //提取8帧
        ExecutorManager.getInstance().execute(new FrameExtractTask());
        // The player is prepared while frames are still being extracted; FrameExtractTask later
        // reads its duration on the UI thread.
        initPlayer();

        textPaintView.setActivity(this);
        tuyaPaintView.setActivity(this);

        // The editor must exist before confirm is pressed, because WatermarkTask calls it without
        // a null check.
        bindEditorListeners();
    }


    /**
     * Runs on the executor; it writes frameBitmaps, videoWidth and videoHeight, then hands UI
     * setup back to the main thread.
     */
    class FrameExtractTask implements Runnable {

        @Override
        public void run() {

            // Clearing lets a rerun start from an empty list.
            frameBitmaps.clear();

            MediaMetadataRetriever retriever = null;
            try {
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(videoPath);

                String video_height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String video_width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String video_duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Empty metadata becomes 0 rather than throwing.
                videoHeight =  TextUtils.isEmpty(video_height) ? 0:Integer.parseInt(video_height);
                videoWidth = TextUtils.isEmpty(video_width) ? 0 :Integer.parseInt(video_width);
                String video_rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if ("90".equals(video_rotation) || "270".equals(video_rotation)) {
                    int tmp = videoWidth;
                    videoWidth = videoHeight;
                    videoHeight = tmp;
                }


                // A missing duration throws here and skips straight to the catch, leaving
                // frameBitmaps empty; the UI runnable below still runs.
                int duration = Integer.parseInt(video_duration);

                // The video is cut into eight equal slots and each frame is taken from the middle
                // of its slot, e.g. 16000 ms gives slots of 2000 ms and frames at 1 s, 3 s ... 15
                // s, passed as 1,000,000 to 15,000,000 microseconds.
                int _duration = duration / 8;
                int durationHalfSec =  _duration / 2;

                for(int i=0;i<8;i++) {

                    // frame time in microseconds
                    long frameAt = 1000L * durationHalfSec + (long) i*_duration*1000;

                    Bitmap bitmap = null;
                    try {
                        // OPTION_CLOSEST asks for the frame nearest the time, not just the nearest
                        // sync frame.
                        bitmap = retriever.getFrameAtTime(frameAt, MediaMetadataRetriever.OPTION_CLOSEST); //调用系统截帧
                    }catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // A failed frame reuses the previous bitmap object so the strip keeps its
                    // count; a failure before any success adds nothing.
                    if(bitmap == null) {
                        if(frameBitmaps.size()>0) {
                            Bitmap pre =  frameBitmaps.get(frameBitmaps.size() - 1);
                            frameBitmaps.add(pre);
                        }
                    } else {
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();
                        // Thumbnails are one eighth of the source size, e.g. 1920x1080 becomes
                        // 240x135; the full frame is recycled at once to free memory.
                        Bitmap scale_bitmap = Bitmap.createScaledBitmap(bitmap, w / 8, h / 8, false);
                        bitmap.recycle();

                        frameBitmaps.add(scale_bitmap);
                    }
                    final int index = i;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Progress per frame: index 0 gives 12, index 7 gives 100 with integer
                            // division.
                            int progress = (100 * (index+1)) / 8;
                            processingDialog.setLimit(progress);
                        }
                    });
                }

                DebugLog.debug("Retriever=" +  videoPath +"--" + videoWidth+"--"+videoHeight+" size =="+frameBitmaps.size());
            }catch (Exception e) {
                e.printStackTrace();
            }finally {
                // Release runs whether extraction succeeded or threw, and any failure in it is
                // ignored.
                if(retriever != null) {
                    try {
                        retriever.release();
                    }catch (Exception e) {
                    }
                }
            }

            // Runs even when extraction failed, so the dialog is still dismissed and the scroll
            // bar still set up.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        videoDuration = player.getDuration();

                        durationText = timeFormat.format(new Date(videoDuration));
                        timeTv.setText("0:00/" + durationText);

                        int v_with = exoPlayView.getWidth();
                        int v_height = exoPlayView.getHeight();

                        // The overlay container is sized to the player view so stickers, text and
                        // drawings line up with the video area; captureView later reads this size.
                        ViewGroup.LayoutParams params = workSpace.getLayoutParams();
                        params.width = v_with;
                        params.height = v_height;

                        DebugLog.debug("exoPlayer max--"+videoDuration+" v_with="+v_with+" v_height="+v_height);
                        workSpace.setLayoutParams(params);

                        videoScroll.initSetting(frameBitmaps, new VideoScrollView.OnVideoScrollListener() {
                            @Override
                            public void onProgress(float progress) {
                                // Maps the scroll fraction to milliseconds, e.g. 0.5 of 16000 ms
                                // seeks to 8000.
                                int pos = (int) (progress * videoDuration);
                                seekToPosition(pos);
                            }
                        });
                        if (processingDialog != null) {
                            processingDialog.finishAndDismiss();
                        }
                    }catch (Exception ex) {

                    }
                }
            });

        }

    }


    /**
     * Routes the video editor's progress to the current dialog as a percentage.
     */
    private void bindEditorListeners() {
        editor = new VideoEditCommands();

        //设置监听器
        editor.setOnProgessListener(new onVideoEditorProgressListener() {
            @Override
            public void onProgress(VideoEditor v, int percent) {
                if(processingDialog != null) processingDialog.showWithProgress("正在处理视频中...", percent);
            }
        });

        editor.setOnEncodeChangedListener(new onVideoEditorEncodeChangedListener() {
            @Override
            public void onChanged(VideoEditor v, boolean isHardCodec) {
                DebugLog.forceDebug("切换为软编码...");
            }
        });

    }

    /**
     * Shows a still from the video file over the player until playback or a seek hides it.
     */
    private void initPlayer() {
        //显示截图
        Glide.with(this)
                .load(new File(videoPath))
                .asBitmap()
                .placeholder(new ColorDrawable(0xffe4e4e4))
                .error(R.mipmap.video_load_error)
                .into(vedioIv);

        // The player is released in onDestroy.
        player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this), new DefaultTrackSelector(), new DefaultLoadControl());

        // Produces DataSource instances through which media data is loaded.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(VideoAddWaterActivity.this, Util.getUserAgent(VideoAddWaterActivity.this, "exoplayerdemo"));
        Uri mediaUri = Uri.parse(videoPath);
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(mediaUri);

        exoPlayView.setPlayer(player);
        // Prepare only loads the media; playback waits for togglePlayback to set playWhenReady.
        player.prepare(mediaSource);
    }


    /**
     * Request code 201 is the one openImagePicker is given for the add-watermark button; other
     * results go only to super.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        if (reqCode == 201 && resultCode == RESULT_OK) {
            Uri imgUri = data.getData();
            String fragmentUrl = FileUtils.getRealPathFromUri(this, imgUri);
            mStickerView.setVisibility(View.VISIBLE);
            // The picked image is decoded at full size with default options and becomes a sticker;
            // a failed decode passes null on.
            Bitmap waterBitmap = decodeBitmapFile(fragmentUrl);
            mStickerView.addBitImage(waterBitmap);

            DebugLog.debug("w="+mStickerView.getWidth()+" h="+mStickerView.getHeight()+" fragment Url = " + fragmentUrl);
        }
        super.onActivityResult(reqCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        setContentView(R.layout.activity_add_water);
        // Binding has to come before initContent, which uses the bound views at once.
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy.
        EventBusUtil.register(this);
        setupLightStatusBar();
        initContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Releasing and nulling lets the null checks in onPause skip a torn-down player.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (processingDialog != null) {
            processingDialog.dismiss();
        }
    }

    /**
     * Delivered on the main thread; an event of Type 210 closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusBean bus_bean) {
        if(bus_bean.Type == 210){
            finish();
        }
    }


    /**
     * Back is swallowed and only the dialog's confirm finishes the activity; other keys return
     * false without reaching super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new deleteDialog(VideoAddWaterActivity.this, "是否退出编辑页面?").setOnConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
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
        // Only a playing player is paused, and the poll is removed so it does not treat the pause
        // as the end and rewind.
        if (player != null && player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            vedioPre.setVisibility(View.VISIBLE);
            AppApplication.mainHandler.removeCallbacks(positionUpdater);
        }
    }


    /**
     * Guards against null and double recycle.
     */
    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @OnClick({R.id.vedio_pre, R.id.add_water_tv, R.id.add_text_tv, R.id.painter_tv, R.id.back, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vedio_pre:
                //预览
                togglePlayback();
                break;
            case R.id.confirm_tv:
                // A new dialog replaces the one from extraction for the save-and-overlay chain.
                processingDialog = new ProgressDialog(this);
                processingDialog.showWithTitle("正在生成预览视频...");
                // Called before the capture so the sticker view's editing state is changed first.
                mStickerView.CancelDrawHelp();

                // The capture runs on the main thread 500 ms later, then saving moves to the
                // executor.
                AppApplication.mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        snapshotBitmap =   captureView(workSpace);
                        ExecutorManager.getInstance().execute(new SnapshotSaveTask());
                    }
                }, 500);
                break;
            case R.id.add_water_tv:
                //添加水印
                openImagePicker(201);
                break;
            case R.id.add_text_tv:
                //添加文字
                textPaintView.setVisibility(View.VISIBLE);
                // Makes the text box's cursor show as soon as the text layer appears.
                textPaintView.editText.setCursorVisible(true);

                break;
            case R.id.painter_tv:
                //画画
                customPaintView.setVisibility(View.VISIBLE);
                // Drawing mode hides the sticker layer.
                mStickerView.setVisibility(View.INVISIBLE);
                tuyaPaintView.setVisibility(View.VISIBLE);
                break;
            case R.id.back:
                new deleteDialog(VideoAddWaterActivity.this, "是否退出编辑页面?").setOnConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                break;
        }
    }


    /**
     * 暂停/开始播放
     */
    private void togglePlayback() {
        // Play state is read from playWhenReady, not from what is actually rendering.
        DebugLog.debug("getPlayWhenReady--"+player.getPlayWhenReady());

        // Pausing removes the poll; starting hides the thumbnail and begins polling after 100 ms.
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            vedioPre.setText("播放");
            AppApplication.mainHandler.removeCallbacks(positionUpdater);
        } else {
            vedioIv.setVisibility(View.GONE);
            vedioPre.setText("暂停");

            player.setPlayWhenReady(true);
            AppApplication.mainHandler.postDelayed(positionUpdater, 100);
        }
    }


    /**
     * 定位播放
     * @param position 毫秒
     */
    private void seekToPosition(int position) {
        // A seek while playing first pauses and stops the poll, so a new poll never rewinds the
        // seek.
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
            vedioPre.setText("播放");
            AppApplication.mainHandler.removeCallbacks(positionUpdater);
        }
        // Hides the still so the player's frame at the new position is visible.
        vedioIv.setVisibility(View.GONE);

        player.seekTo((long) position);

        // The label is updated here because the poll is not running after a seek.
        String currentTime = timeFormat.format(new Date(position));
        timeTv.setText(currentTime + "/" + durationText);
    }


    /**
     * Opens any openable image; the result returns to onActivityResult with requestCode.
     */
    private void openImagePicker(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Returns null when the file can't be decoded or decoding throws.
     */
    private Bitmap decodeBitmapFile(String path) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options option = new BitmapFactory.Options();
            bitmap = BitmapFactory.decodeFile(path, option);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Draws the view at its on-screen size, then scales it to the video's pixel size so an overlay
     * placed at 0,0 covers the whole frame, e.g. a 1080x608 workspace becomes 1920x1080.
     */
    public Bitmap captureView(View view) {
        Bitmap viewBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas =new Canvas(viewBitmap);
        view.draw(canvas);
        if (videoWidth <= 0 || videoHeight <= 0) {
            return viewBitmap;
        }

        Bitmap snapshot =  Bitmap.createScaledBitmap(viewBitmap, videoWidth, videoHeight, true);
        // Only the scaled copy is kept; the intermediate is recycled.
        recycleBitmap(viewBitmap);

        return snapshot;
    }


    /**
     * Used from outside this class to add a bitmap to the sticker layer and make it visible.
     */
    public void addStickerBitmap(Bitmap bitmap) {
        mStickerView.addBitImage(bitmap);
        mStickerView.setVisibility(View.VISIBLE);
    }

    /**
     * Created in bindEditorListeners and used by WatermarkTask.
     */
    private VideoEditCommands editor = null;

    /**
     * Written on the main thread before SnapshotSaveTask is queued; the task saves and recycles
     * it.
     */
    Bitmap snapshotBitmap = null;
    class SnapshotSaveTask implements Runnable {
        @Override
        public void run() {
            // With no snapshot, nothing is saved and the chain stops here, leaving the dialog
            // open.
            if(snapshotBitmap != null) {
                BitmapSaver.save(snapshotBitmap, waterPicPath);
                // Recycled as soon as it is on disk; WatermarkTask reads the file, not the bitmap.
                recycleBitmap(snapshotBitmap);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The overlay step starts only after the PNG is written, from the UI
                        // thread onto the executor.
                        if(processingDialog != null) processingDialog.setCurrentProgress(105);

                        ExecutorManager.getInstance().execute(new WatermarkTask());
                    }
                });
            }
        }
    }

    class WatermarkTask implements Runnable {
        @Override
        public void run() {
            // Blocks this executor thread while the saved PNG is laid over the video at offset 0,0
            // into previewPath.
            final boolean success = editor.overlayImage(videoPath, previewPath, waterPicPath, 0, 0);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On success the next screen is opened; either way the dialog is cancelled
                    // after.
                    if(success) {
                        DebugLog.debug("添加水印成功"+previewPath);
                        ActivityNavigator.start(VideoAddWaterActivity.this, VideoPreviewActivity.class);
                    }else {
                        ToastUtil.showShortToast("操作失败！");
                    }

                    if(processingDialog != null) processingDialog.cancel();
                }
            });


        }
    }


}

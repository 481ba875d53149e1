/*
 * Lets the user build a merged video from a starting clip plus clips picked from the gallery or
 * delivered on the event bus, with a frame strip and a playable preview. The starting path arrives
 * as the "path" intent extra. initViews plays it, and PreviewLoader fills the strip on a worker
 * thread. Each added clip goes into clips, with the starting video inserted once and first.
 * mergeClips then writes every clip to previewPath, and ThumbnailLoader rebuilds the strip and
 * preview from the merged file. The progress dialog, videoDuration and durationText are shared by
 * the worker runnables, UI callbacks and playProgressTask, and view updates from workers go
 * through runOnUiThread.
 */
package com.pelvalix.qsy.android.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.base.BaseActivity;
import com.pelvalix.qsy.android.task.ExecutorManager;
import com.pelvalix.qsy.android.model.bean.BusBean;
import com.pelvalix.qsy.android.model.bean.VideoBusBean;
import com.pelvalix.qsy.android.model.bean.VideoCropBean;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.pelvalix.qsy.android.util.FileUtils;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.view.CutEditRycView;
import com.pelvalix.qsy.android.view.ProgressDialog;
import com.pelvalix.qsy.android.view.VideoMergeScrollView;
import com.pelvalix.qsy.android.view.deleteDialog;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoMergeActivity extends BaseActivity {
    @Bind(R.id.video_iv)
    ImageView vedioIv;
    @Bind(R.id.videoView)
    VideoView videoView;
    @Bind(R.id.video_scroll)
    VideoMergeScrollView videoScroll;
    @Bind(R.id.time_tv)
    TextView timeTv;
    @Bind(R.id.btn_video_pre)
    ImageView vedioPre;
    @Bind(R.id.ed_tv)
    TextView editTv;
    @Bind(R.id.cut_edit_rcyview)
    CutEditRycView cutEditRcyview;
    @Bind(R.id.merge_lay)
    RelativeLayout mergeLay;
    @Bind(R.id.lay_input_area)
    RelativeLayout editLay;
    @Bind(R.id.title)
    TextView txt_title;
    /**
     * Path of the starting video from the intent. PreviewLoader reads it, and addClip turns it
     * into the first clip once the first extra clip arrives.
     */
    String videoPath;
    /**
     * Filled by PreviewLoader and passed to the merge output in mergeClips. It stays 0 when the
     * metadata has no value.
     */
    int videoWidth;
    int videoHeight;
    /**
     * Formats millisecond positions as two-digit minutes and seconds, so 75000 becomes 01:15.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    /**
     * Single output file for every merge. Each new merge overwrites it, and the preview then plays
     * from it.
     */
    private String previewPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/preview_test.mp4";
    /**
     * Set when a clip is deleted in the edit panel. editFinish re-merges only when it is true and
     * then clears it.
     */
    private boolean clipsChanged = false;
    /**
     * Ordered clip list that sets the merge order, the strip contents and the edit panel list.
     * initViews clears it.
     */
    private List<VideoCropBean> clips = new ArrayList();
    /**
     * Guards addClip so the starting video enters clips exactly once, before the first picked
     * clip.
     */
    private boolean originalAdded = false;
    /**
     * pickVideo sets this before the picker returns. addClip reads it to choose the insert
     * position, and ThumbnailLoader reads it to choose where the strip scrolls.
     */
    private boolean insertAtStart; // false = at end, true = at start

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceHelper.setFullscreenLayout(this);
        setContentView(R.layout.activity_video_merge);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEvent only receives bus events while
        // the screen exists.
        EventBusUtil.register(this);
        setupLightStatusBar();
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        initViews();
    }

    /**
     * Called after clips were deleted in the edit panel. With one clip left there is nothing to
     * merge, so the edit entry is hidden and the strip and preview are rebuilt straight from that
     * clip's file. Otherwise every clip is merged again.
     */
    private void startMerge() {
        if (clips.size() == 1) {
            editTv.setVisibility(View.GONE);
            // ThumbnailLoader reports progress into this dialog and dismisses it, so the dialog
            // must exist before the loader starts.
            processingDialog = new ProgressDialog(this);
            processingDialog.showWithTitle("正在合成预览视频...");
            ExecutorManager.getInstance().execute(new ThumbnailLoader(this.clips.get(0).filePath));
        } else mergeClips();
    }

    /**
     * Sets up the starting video: still image, player, duration label and background frame
     * extraction.
     */
    private void initViews() {
        txt_title.setText("视频拼接");
        MobclickAgent.onEvent(this, "shipinhecheng_id");
        clips.clear();
        videoPath = getIntent().getStringExtra("path");
        // Stops setup before any view uses the path when the helper reports it as unusable; the
        // player is then never configured.
        if (showFileErrorIfMissing(videoPath)) return;
        // Shows a still of the video until playback or seeking starts; togglePlay and seekPreview
        // hide it.
        Glide.with(this).load(new File(videoPath)).asBitmap().placeholder(new ColorDrawable(0xffe4e4e4)).error(R.mipmap.video_load_error).into(vedioIv);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.fromFile(new File(videoPath)));
        // Handles playback errors by stopping playback and returning true, which tells VideoView
        // the error is handled so it shows no error dialog of its own.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer mp, int what, int extra) {
                videoView.stopPlayback();
                return true;
            }
        });
        // Each prepare sets videoDuration and durationText, which the time label, seeking and
        // playProgressTask read. ThumbnailLoader later overwrites videoDuration with the merged
        // length.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                videoDuration = mp.getDuration();
                durationText = timeFormat.format(new Date(videoDuration));
                timeTv.setText("0:00/" + durationText);
            }
        });

        //加载视频解析进度工具
        processingDialog = new ProgressDialog(this);
        processingDialog.showWithTitle("正在解析视频中...");
        // PreviewLoader runs off the UI thread and closes this dialog when it is done.
        ExecutorManager.getInstance().execute(new PreviewLoader());
    }

    /**
     * Concatenates all clips in list order into previewPath through EpEditor. Merge progress fills
     * the first 70 percent of the dialog, and ThumbnailLoader fills the remaining 30 while reading
     * frames from the merged file.
     */
    private void mergeClips() {
        processingDialog = new ProgressDialog(this);
        processingDialog.showWithTitle("正在合成预览视频...");
        List<EpVideo> merge = new ArrayList<>();
        int length = clips.size();
        for (int i = 0; i < length; i++) {
            merge.add(new EpVideo(clips.get(i).filePath));
        }
        EpEditor.OutputOption vMediaParam = new EpEditor.OutputOption(previewPath);
        // setWidth and setHeight receive the values read by PreviewLoader; if that loader has not finished, they
        // are still 0.
        vMediaParam.setWidth(videoHeight);
        vMediaParam.setHeight(videoWidth);
        vMediaParam.frameRate = 30; //帧率
        vMediaParam.bitRate = 10;

        EpEditor.merge(merge, vMediaParam, new OnEditorListener() {
            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortToast("操作出错，请与客服联系");
                        if (processingDialog != null) {
                            processingDialog.cancel();
                        }
                        int valid = insertAtStart ? 0 : clips.size() - 1;
                        clips.remove(valid);

                    }
                });
                DebugLog.forceDebug("EpEditorCmd is onFailure");
            }

            @Override
            public void onSuccess() {
                ExecutorManager.getInstance().execute(new ThumbnailLoader(previewPath));
            }

            @Override
            public void onProgress(float progress) {
                if (progress <= 1f)
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int curr = (int) (progress * 70f);
                            processingDialog.setLimit(curr);
                        }
                    });
            }
        });
    }

    /**
     * Pauses when playing and otherwise starts playback and polling. The poll task is removed on
     * pause, so two copies never run at once.
     */
    private void togglePlay() {
        if (videoView.isPlaying()) {
            videoView.pause();
            vedioPre.setVisibility(View.VISIBLE);
            AppApplication.mainHandler.removeCallbacks(playProgressTask);
            return;
        }
        vedioIv.setVisibility(View.GONE);
        vedioPre.setVisibility(View.GONE);
        videoView.start();
        int currentDuration = videoView.getCurrentPosition();
        // A position of 0 with the view still not playing after start() means the player was
        // stopped (playProgressTask calls stopPlayback at the end), and resume() reopens the
        // video.
        if (currentDuration == 0 && !videoView.isPlaying()) videoView.resume();
        // First progress tick comes 100 ms later; playProgressTask then reposts itself every 100
        // ms while playing.
        AppApplication.mainHandler.postDelayed(playProgressTask, 100);
    }

    /**
     * Swaps the merge layout for the edit layout and gives the edit list the current clips, whose
     * selected position the delete button then uses.
     */
    private void showEditPanel() {
        mergeLay.setVisibility(View.GONE);
        editLay.setVisibility(View.VISIBLE);
        cutEditRcyview.setRecycleList(clips);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Both request codes are accepted, although openVideoPicker is only called with 100. Any
        // failure while resolving the path or adding the clip is swallowed, so a bad pick simply
        // adds nothing.
        if ((requestCode == 100 || requestCode == 101) && resultCode == RESULT_OK) {
            try {
                final Uri uri = data.getData();
                // Resolves the content Uri to a file path. A missing file ends handling without
                // adding a clip.
                String video_path = FileUtils.getRealPathFromUri(VideoMergeActivity.this, uri);
                if (!new File(video_path).exists()) return;
                DebugLog.debug("video_path= " + video_path);
                int playTime = 0;
                MediaMetadataRetriever owned = null;
                try {
                    owned = new MediaMetadataRetriever();
                    owned.setDataSource(video_path);
                    String duration = owned.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION); // 播放时长单位为毫秒
                    // An absent duration becomes 0 instead of a parse error, and any retriever
                    // failure also leaves 0; the clip is still added.
                    playTime = TextUtils.isEmpty(duration) ? 0 : Integer.parseInt(duration);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // Released in finally, so the native retriever is freed even when reading
                        // metadata throws.
                        if (owned != null) owned.release();
                    } catch (Exception ignored) {
                    }
                }
                addClip(video_path, playTime);
            } catch (Exception ignored) {
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        // Mirrors the registration in onCreate. Dismissing the dialog keeps its window from
        // outliving the activity when a load or merge is still running.
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (processingDialog != null) {
            processingDialog.dismiss();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaves the same state as togglePlay's pause branch: play icon shown and progress polling
        // stopped.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            vedioPre.setVisibility(View.VISIBLE);
            AppApplication.mainHandler.removeCallbacks(playProgressTask);
        }
    }

    @OnClick({R.id.title_back_iv, R.id.vedioEditTv, R.id.play_btn, R.id.objectLayout, R.id.mp5Layout, R.id.editTv, R.id.editFinish, R.id.delBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                // Asks before leaving; finish runs only if the user confirms.
                new deleteDialog(this, "是否退出编辑页面?").setConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                break;
            case R.id.play_btn:
                togglePlay();
                break;
            case R.id.editFinish:
                // Re-merges only after a deletion, so closing the panel without changes keeps the
                // current preview.
                if (clipsChanged) {
                    startMerge();
                }
                mergeLay.setVisibility(View.VISIBLE);
                editLay.setVisibility(View.GONE);
                clipsChanged = false;
                break;
            case R.id.editTv:
                showEditPanel();
                break;
            case R.id.objectLayout:
                // objectLayout inserts the picked clip at the front, and mp5Layout appends it at
                // the end.
                pickVideo(true);
                break;
            case R.id.mp5Layout:
                pickVideo(false);
                break;
            case R.id.delBtn:
                // At least one clip must remain, and the selected position must lie inside the
                // list. For example, with 3 clips only positions 0 to 2 can be removed.
                if (clips.size() > 1 && cutEditRcyview.getCuttentPosition() < clips.size()) {
                    new deleteDialog(this, "确定删除该视频?")
                            .setConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Marks the list as changed so editFinish rebuilds the preview
                                    // from the remaining clips.
                                    clipsChanged = true;
                                    clips.remove(cutEditRcyview.getCuttentPosition());
                                    cutEditRcyview.setRecycleList(clips);
                                }
                            });
                }
                break;
            case R.id.vedioEditTv: //预览效果
                // Opens the preview screen only with two or more clips; once the first extra clip
                // is added, the starting video counts as one of them.
                if (clips.size() > 1)
                    ActivityNavigator.start(this, VideoPreviewActivity.class);
                else
                    ToastUtil.showShortToast("需要2个以上视频才能合成！");
                break;
        }


    }

    /**
     * The picker result arrives later in onActivityResult, so the flag set right after the launch
     * is already in place when addClip reads it.
     */
    private void pickVideo(boolean insertAtStart) {
        openVideoPicker(100);
        this.insertAtStart = insertAtStart;
    }

    /**
     * Called from the frame strip with a position in milliseconds. Playback is paused first so the
     * poll task cannot overwrite the label set here.
     */
    private void seekPreview(int playCursor) {
        if (videoView.isPlaying()) {
            videoView.pause();
            vedioPre.setVisibility(View.VISIBLE);
            AppApplication.mainHandler.removeCallbacks(playProgressTask);
        }
        vedioIv.setVisibility(View.GONE);
        videoView.seekTo(playCursor);
        String currentTime = timeFormat.format(new Date(playCursor));
        timeTv.setText(currentTime + "/" + durationText);

    }

    /**
     * ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the choices to video content that can be
     * opened as a stream. The result comes back to onActivityResult with this request code.
     */
    private void openVideoPicker(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*"); // Filter to only show results that can be "opened", such as a
        // file (as opposed to a list of contacts or timezones)
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Inserts a clip at the front or end of clips, adding the starting video first if the list
     * does not have it yet. It then shows the edit entry once there are at least two clips and
     * merges everything again. For example, starting video S with pick A at the front gives [A,
     * S], and a second pick B at the end gives [A, S, B].
     */
    private void addClip(String str, int playTime) {
        if (!originalAdded) {
            // The starting clip's length is whatever the last prepare callback or ThumbnailLoader
            // stored in videoDuration.
            VideoCropBean baseClip = new VideoCropBean(videoPath, videoDuration);
            clips.add(baseClip);
            originalAdded = true;
        }
        if (insertAtStart) clips.add(0, new VideoCropBean(str, playTime));
        else clips.add(new VideoCropBean(str, playTime));
        int clipSize = clips.size();
        editTv.setVisibility(clipSize <= 1 ? View.GONE : View.VISIBLE);
        mergeClips();
        DebugLog.debug("size-" + clipSize + "-Path==" + str);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusBean event) {
        MediaMetadataRetriever owned = null;
        switch (event.Type) {
            case 124:
                // The cast relies on every type 124 event being a VideoBusBean.
                VideoBusBean transformBean = (VideoBusBean) event;
                try {
                    owned = new MediaMetadataRetriever();
                    owned.setDataSource(transformBean.path);
                    String duration = owned.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION); // 播放时长单位为毫秒
                    transformBean.playTime = TextUtils.isEmpty(duration) ? 0 : Integer.parseInt(duration);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (owned != null) owned.release();
                    } catch (Exception ignored) {
                    }
                }
                addClip(transformBean.path, transformBean.playTime);
                break;
            case 210:
                finish();
                break;
        }
    }

    /**
     * Reads evenly spaced frames from a video file on a worker thread. Then, on the UI thread, it
     * loads the strip, points the player at the file and scrolls to the new clip.
     */
    class ThumbnailLoader implements Runnable {
        private List<Bitmap> frames = new ArrayList<>();
        private String path;
        private int duration;

        public ThumbnailLoader(String path) {
            this.path = path;
        }

        @Override
        public void run() {
            MediaMetadataRetriever owned = null;
            try {
                owned = new MediaMetadataRetriever();
                owned.setDataSource(path);
                DebugLog.debug("MediaMetadataRetriever=" + path);
                duration = Integer.parseInt(owned.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                // Six frames per clip, evenly spaced. For example, 3 clips in a 36000 ms merge
                // give 18 frames 2000 ms apart, the first at 1000 ms.
                final int count = clips.size() * 6;
                int length = duration / count;
                int start = length / 2;
                for (int i = 0; i < count; i++) {
                    // getFrameAtTime takes microseconds, hence the factor of 1000 on millisecond
                    // values.
                    long startTime = start * 1000L + i * length * 1000L;
                    Bitmap bitmap = null;
                    try {
                        bitmap = owned.getFrameAtTime(startTime, MediaMetadataRetriever.OPTION_CLOSEST);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A failed frame reuses the previous one so the strip keeps its count. A
                    // failure on the very first frame adds nothing.
                    if (bitmap == null) {
                        if (frames.size() > 0) {
                            bitmap = frames.get(frames.size() - 1);
                            frames.add(bitmap);
                        }
                    } else {
                        // Shrinks each frame to one eighth per side and recycles the full-size
                        // bitmap at once, keeping memory low while many frames are held.
                        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 8, bitmap.getHeight() / 8, false);
                        bitmap.recycle();
                        frames.add(scaled);
                    }
                    final int fCount = i;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Fills the dialog from 70 up to 100 after the merge's 70. For
                            // example, frame 9 of 18 gives 70 + 30*9/18 = 85.
                            int curr = 70 + (30 * (fCount + 1) / count);
                            processingDialog.setLimit(curr);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (owned != null) owned.release();
                } catch (Exception ignored) {
                }
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The listener maps a strip fraction to a millisecond position using
                    // videoDuration, which is set to the merged length just below.
                    videoScroll.initSetting(frames, duration, new VideoMergeScrollView.ScrollListener() {
                        @Override
                        public void onProgress(float progress) {
                            seekPreview((int) (progress * videoDuration));
                        }
                    });
                    videoScroll.setList(clips);
                    videoView.setVideoURI(Uri.fromFile(new File(path)));
                    videoDuration = duration;
                    String currentTime = timeFormat.format(new Date(duration));
                    timeTv.setText("0:00/" + currentTime);
                    // Inserting at the front scrolls to the first clip's length. Appending scrolls
                    // to the total minus the last clip's length, so 30000 with a last clip of 8000
                    // gives 22000.
                    if (insertAtStart) videoScroll.scrollToPosition(clips.get(0).playtime, duration);
                    else
                        videoScroll.scrollToPosition(duration - clips.get(clips.size() - 1).playtime, duration);
                    if (processingDialog != null) processingDialog.finishAndDismiss();
                }
            });
        }
    }

    /**
     * Reads size, duration and eight frames from the starting video on a worker thread and fills
     * previewFrames. It then initialises the strip on the UI thread.
     */
    class PreviewLoader implements Runnable {
        public PreviewLoader() {
        }

        public void run() {
            MediaMetadataRetriever owned = null;
            // Cleared first so a rerun does not append to old frames.
            previewFrames.clear();
            try {
                owned = new MediaMetadataRetriever();
                owned.setDataSource(videoPath);
                String widthStr = owned.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String heightStr = owned.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String duration = owned.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // the height goes into videoWidth and the width into videoHeight
                videoWidth = TextUtils.isEmpty(heightStr) ? 0 : Integer.parseInt(heightStr);
                videoHeight = TextUtils.isEmpty(widthStr) ? 0 : Integer.parseInt(widthStr);
                // Unlike width and height, a missing duration throws here and skips frame reading.
                // The strip is still initialised below with whatever frames exist.
                int durationMs = Integer.parseInt(duration);
                final int count = 8;
                // For example, 40000 ms gives frames 5000 ms apart, starting at 2500 ms.
                int length = durationMs / count;
                int start = length / 2;
                for (int i = 0; i < count; i++) {
                    long startTime = start * 1000L + i * length * 1000L;
                    Bitmap bitmap = null;
                    try {
                        bitmap = owned.getFrameAtTime(startTime, MediaMetadataRetriever.OPTION_CLOSEST);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bitmap == null) {
                        if (previewFrames.size() > 0) {
                            bitmap = previewFrames.get(previewFrames.size() - 1);
                            previewFrames.add(bitmap);
                        }
                    } else {
                        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 8, bitmap.getHeight() / 8, false);
                        bitmap.recycle();
                        previewFrames.add(scaled);
                    }
                    final int fCount = i;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This loader owns the whole dialog range, so frame 4 of 8 gives 50.
                            int curr = 100 * (fCount + 1) / count;
                            processingDialog.setLimit(curr);
                        }
                    });
                }
                DebugLog.debug("Retriever=" + videoPath + "--" + videoHeight + "--" + videoWidth + " size ==" + previewFrames.size());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (owned != null) owned.release();
                } catch (Exception ignored) {
                }

            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Uses videoDuration from the player's prepare callback rather than the length
                    // read above; if prepare has not run yet, it is still 0.
                    videoScroll.initSetting(previewFrames, videoDuration, new VideoMergeScrollView.ScrollListener() {
                        @Override
                        public void onProgress(float progress) {
                            seekPreview((int) (progress * videoDuration));
                        }
                    });
                    if (processingDialog != null) processingDialog.finishAndDismiss();
                }
            });


        }
    }

    /**
     * Frames of the starting video, filled by PreviewLoader.
     */
    private List<Bitmap> previewFrames = new ArrayList<>();
    /**
     * Length in ms of what the player currently shows. It is written by the prepare callback and
     * by ThumbnailLoader, and read for seeking, progress and the starting clip's length.
     */
    public int videoDuration = 0;
    /**
     * Shared dialog. Each load or merge creates a new one, and the worker callbacks update
     * whichever dialog is current.
     */
    public ProgressDialog processingDialog;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final deleteDialog confirmDialog = new deleteDialog(this, "是否退出编辑页面?");
            confirmDialog.setConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Formatted total length shown after the slash in the time label; it stays empty until the
     * first prepare.
     */
    private String durationText = "";
    /**
     * Polls the player every 100 ms while it plays, moving the strip cursor and updating the time
     * label.
     */
    Runnable playProgressTask = new Runnable() {
        @Override
        public void run() {
            int current = videoView.getCurrentPosition();
            boolean inPlayback = videoView.isPlaying();

            // When playback has ended or passed the known length, this stops the player, pins the
            // cursor to the end and shows the still and play icon again. It does not repost, which
            // ends the poll.
            if (current > videoDuration || !inPlayback) {
                if (inPlayback) videoView.stopPlayback();
                videoScroll.setCurrent(1f);
                timeTv.setText(durationText + "/" + durationText);
                vedioIv.setVisibility(View.VISIBLE);
                vedioPre.setVisibility(View.VISIBLE);
                return;
            }
            String currentTime = timeFormat.format(new Date(current));
            timeTv.setText(currentTime + "/" + durationText);
            // Cursor as a fraction of the length, so 15000 of 60000 ms gives 0.25.
            videoScroll.setCurrent((float) current / videoDuration);
            AppApplication.mainHandler.postDelayed(this, 100);
        }
    };
}

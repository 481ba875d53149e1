/*
 * Keeps an ordered list of video clips, lets the user add one before or after the others through a
 * picker screen, and joins them with EpEditor into one preview file. After a merge, or when only
 * one clip is committed, FrameLoadTask reads that file's duration and thumbnails on a worker
 * thread. It then posts them back to the scroll strip, the VideoView, the time label and the host
 * activity. beanList is the committed order; rcyviewList is a copy taken when the edit panel opens
 * and written back on done. One ProgressDialog shows both steps.
 */
package com.pelvalix.qsy.android.view;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.activity.VideoEditActivity;
import com.pelvalix.qsy.android.activity.VideoExplorerActivity;
import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.model.bean.VideoCropBean;
import com.pelvalix.qsy.android.task.ExecutorManager;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.TimeUtil;
import com.pelvalix.qsy.android.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频合成编辑视图
 */

public class VideoEditMergeView extends SimpleLinearLayout {

    /**
     * Set by casting the context in initViews; its video size, playPath, totalDuration and seekBar
     * are read or written here.
     */
    private VideoEditActivity activity;
    private MergeListener listener;

    private VideoView videoView;
    private int start_time;
    private int end_time;
    private int max_time = 0;
    /**
     * Replaced by each merge or single-clip load; later progress updates and the final dismiss go
     * to the current one.
     */
    ProgressDialog dialog;

    private List<VideoCropBean> beanList = new ArrayList<>();  //合成视频片源列表
    private List<VideoCropBean> rcyviewList = new ArrayList<>();

    @Bind(R.id.videoScroll)
    public VideoMergeScrollView videoScroll;
    @Bind(R.id.time)
    public TextView time;
    @Bind(R.id.bottomlayout)
    LinearLayout bottomLayout;
    @Bind(R.id.mergeEdit)
    TextView mergeEdit;

    public VideoEditMergeView(Context context) {
        super(context);
    }

    public VideoEditMergeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void init() {

    }

    /**
     * Which side the next picked clip goes to; read by setMp4Path and by FrameLoadTask when it
     * scrolls to the new clip.
     */
    private boolean isAddleft = true;

    /**
     * The clip most recently added through the picker, removed again if its merge fails.
     */
    private VideoCropBean addedBean;

    @OnClick({R.id.backLayout, R.id.confirmLayout, R.id.done, R.id.close, R.id.spread, R.id.addLeft, R.id.addRight, R.id.mergeEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel reaches the listener only through the dialog's confirm callback, while
            // confirmLayout reports at once.
            case R.id.backLayout:
                new deleteDialog(mContext, "是否退出合成编辑?")
                        .setOnConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (listener != null) {
                                    listener.onCancel();
                                }
                            }
                        });
                break;
            case R.id.confirmLayout:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case R.id.mergeEdit:
                bottomLayout.setVisibility(VISIBLE);
                // A fresh copy is taken each time the panel opens, so edits from a panel closed
                // without done are dropped.
                rcyviewList.clear();
                rcyviewList.addAll(beanList);
                break;

            case R.id.done:
                mergeEditDone();
                break;

            case R.id.close:
                bottomLayout.setVisibility(GONE);
                break;

            case R.id.addLeft:
                toMp4SelectActivity(true);
                break;

            case R.id.addRight:
                toMp4SelectActivity(false);
                break;

        }
    }

    /**
     * Commits the panel's list: two or more clips are merged again, while a single clip skips
     * merging and loads frames from its own file over the dialog's full 0 to 100 range.
     */
    private void mergeEditDone() {
        beanList.clear();
        beanList.addAll(rcyviewList);
        mergeEdit.setVisibility(beanList.size() > 1 ? VISIBLE : GONE);
        // Cleared so that a later merge failure cannot remove a clip that is now committed.
        addedBean = null;
        if (beanList.size() > 1) {
            mergeVedio();
        } else {
            dialog = new ProgressDialog(activity);
            dialog.showWithTitle("正在加载视频中...");
            ExecutorManager.getInstance().execute(new FrameLoadTask(beanList.get(0).filePath, false));
        }
    }

    /**
     * Passes whether the current video is landscape; the side stored here is read when setMp4Path
     * adds the picked clip.
     */
    private void toMp4SelectActivity(boolean isAddleft) {
        Intent intent = new Intent(mContext, VideoExplorerActivity.class);
        intent.putExtra("isHor", activity.videoWidth > activity.videoHeight);
        mContext.startActivity(intent);
        ActivityNavigator.applyTransition(mContext, 1);
        this.isAddleft = isAddleft;
    }

    @Override
    protected void initViews() {
        super.initViews();
        contentView = LinearLayout.inflate(mContext, R.layout.video_edit_view_merge, this);
        ButterKnife.bind(this);
        activity = (VideoEditActivity) this.mContext;
        init();
    }

    /**
     * Joins beanList in order into one file under the app's files directory, at the activity's
     * video size and 30 frames per second; every merge writes to the same path.
     */
    private void mergeVedio() {

        dialog = new ProgressDialog(activity);
        dialog.showWithTitle("正在合成预览视频...");
        List<EpVideo> video = new ArrayList<>();
        int length = beanList.size();

        for (int i = 0; i < length; i++) {
            video.add(new EpVideo(beanList.get(i).filePath));
        }

        final String outputPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/merge_test.mp4";//合成文件

        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(outputPath);
        outputOption.setWidth(activity.videoWidth); //设置视频宽度
        outputOption.setHeight(activity.videoHeight); //设置视频高度
        outputOption.frameRate = (30);
        outputOption.bitRate = (10);
        EpEditor.merge(video, outputOption, new OnEditorListener() {
            @Override
            public void onProgress(final float progress) {
                // The merge fills the first 70 of the dialog, e.g. 0.5 becomes 35; posting moves
                // the update onto the UI thread.
                if (progress <= 1) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            int limit = (int) (progress * 70);
                            dialog.setLimit(limit);
                        }
                    });
                }
            }

            @Override
            public void onFailure() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShortToast("合成失败");
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Drops the clip whose addition started this merge, so beanList holds only
                        // the clips that were there before, and recomputes mergeEdit for that
                        // list.
                        if (addedBean != null) {
                            beanList.remove(addedBean);
                            addedBean = null;
                            mergeEdit.setVisibility(beanList.size() > 1 ? VISIBLE : GONE);
                        }
                    }
                });
            }

            @Override
            public void onSuccess() {
                ExecutorManager.getInstance().execute(new FrameLoadTask(outputPath, true));
            }
        });
    }


    public void setListerner(MergeListener listerner) {
        this.listener = listerner;
    }

    public void setClear() {

    }

    /**
     * 添加视频路径
     */
    public void setMp4Path(String path, int playtime) {
        DebugLog.debug("setMp4Path==" + path);
        // Left adds go to index 0 and right adds to the end, e.g. [A] with a left add of B becomes
        // [B, A]; a merge starts at once.
        addedBean = new VideoCropBean(path, playtime);
        if (isAddleft) {
            beanList.add(0, addedBean);
        } else {
            beanList.add(addedBean);
        }
        mergeEdit.setVisibility(beanList.size() > 1 ? VISIBLE : GONE);
        mergeVedio();
    }

    /**
     * Resets to one starting clip whose frames and duration go straight into the strip without
     * merging; the VideoView stored here is the one FrameLoadTask later updates.
     */
    public void setTextScrollView(List<Bitmap> frameList, int duration, VideoView videoView, String filePath) {
        mergeEdit.setVisibility(GONE);
        beanList.clear();
        bottomLayout.setVisibility(GONE);
        this.videoView = videoView;
        max_time = duration;
        beanList.add(new VideoCropBean(filePath, duration));
        videoScroll.initSetting(frameList, duration, new VideoMergeScrollView.ScrollListener() {
            @Override
            public void onProgress(float progress) {
                if (VideoEditMergeView.this.isShown()) {
                    if (listener != null) {
                        listener.onScrolled(progress);
                    }
                }
            }
        });
    }

    public interface MergeListener {

        void onConfirm();

        void onCancel();

        void onScrolled(float progress);
    }

    /**
     * isMerge only chooses how frame progress maps onto the dialog; duration and frames are filled
     * on the worker thread and read in the posted update.
     */
    class FrameLoadTask implements Runnable {
        private List<Bitmap> frames = new ArrayList<>();

        private int duration;
        private String filePath;
        private boolean isMerge = false;

        public FrameLoadTask(String filePath, boolean merge) {
            this.filePath = filePath;
            this.isMerge = merge;
        }

        @Override
        public void run() {
            MediaMetadataRetriever metadataRetriever = null;
            try {
                metadataRetriever = new MediaMetadataRetriever();
                metadataRetriever.setDataSource(filePath);
                DebugLog.debug("MediaMetadataRetriever=" + filePath);
                String time = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = Integer.parseInt(time);
                // Takes five thumbnails per clip, each from the middle of an equal slice: 2 clips
                // over 20000 ms give count 10, step 2000 and times 1000, 3000, up to 19000 ms,
                // passed in microseconds.
                int count = beanList.size() * 5;
                int step = duration / count;
                int seek = step / 2;
                for (int i = 0; i < count; i++) {
                    long frame = seek * 1000L + (long) i * step * 1000L;
                    Bitmap bitmap = null;
                    try {
                        bitmap = metadataRetriever.getFrameAtTime(frame, MediaMetadataRetriever.OPTION_CLOSEST);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Frames that fail to decode are skipped, so frames may hold fewer than count
                    // bitmaps.
                    if (bitmap == null) {
                        continue;
                    }
                    // Each thumbnail keeps a quarter of each side, and the full-size bitmap is
                    // recycled at once to limit memory.
                    int resizeWith = bitmap.getWidth() / 4;
                    int resizeHeight = bitmap.getHeight() / 4;
                    Bitmap compressBitmap = Bitmap.createScaledBitmap(bitmap, resizeWith, resizeHeight, false);
                    bitmap.recycle();
                    frames.add(compressBitmap);
                    int index = i;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            int limit;
                            //合成时前70%为合成进度，抽帧占后30%
                            if (isMerge) {
                                // With count 10, index 4 gives 85 after a merge and 50 for a
                                // single-clip load.
                                limit = (int) ((index + 1) * 30 / count + 70);
                            } else {
                                limit = (int) ((index + 1) * 100 / count);
                            }
                            dialog.setLimit(limit);
                        }
                    });
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // Released whether or not reading succeeded; errors from release itself are
                // ignored.
                if (metadataRetriever != null) {
                    try {
                        metadataRetriever.release();
                    } catch (Exception e) {
                    }
                }
            }

            // Posted even when reading failed, so the dialog is still finished; if the duration
            // could not be read it stays 0, and frames keeps whatever was read.
            post(new Runnable() {
                @Override
                public void run() {
                    videoScroll.initSetting(frames, duration, new VideoMergeScrollView.ScrollListener() {
                        @Override
                        public void onProgress(float progress) {
                            if (isShown()) {
                                if (listener != null) {
                                    listener.onScrolled(progress);
                                }
                            }
                        }
                    });
                    videoScroll.setList(beanList);
                    activity.playPath = filePath;
                    videoView.setVideoURI(Uri.fromFile(new File(filePath)));
                    activity.totalDuration = duration;
                    String totalTime = TimeUtil.format(duration);
                    time.setText("0:00/" + totalTime);
                    activity.seekBar.setMax(duration);
                    // Scrolls to the seam beside the new clip: after a left add, the end of the
                    // first clip; after a right add, the start of the last, e.g. 30000 ms in total
                    // with a 10000 ms last clip gives 20000.
                    if (isAddleft) {
                        videoScroll.scrollToPosition(beanList.get(0).playtime, duration);
                    } else {
                        videoScroll.scrollToPosition(duration - beanList.get(beanList.size() - 1).playtime, duration);
                    }
                    bottomLayout.setVisibility(GONE);
                    if (dialog != null) {
                        dialog.finishAndDismiss();
                    }
                }
            });
        }
    }
}

/*
 * Edits the video named in the starting intent. The video plays in a VideoView with a strip of
 * five thumbnails, and a bottom bar switches between panels for merging, speed, added music, voice
 * recording and text. Each edit runs through EpEditor from editPath into one of two alternating
 * result files in app storage. On success that file becomes the new editPath and the old
 * intermediate is deleted. editMode decides which panel's time label and scroll strip the 100 ms
 * playback ticker and seekTo update. Thumbnails are extracted on a background executor after
 * loading, merging and adding text. Next moves the final file into the record folder, but only
 * once hasEdits is set.
 */
package com.pelvalix.qsy.android.activity;

import VideoHandle.EpEditor;
import VideoHandle.EpText;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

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
import android.widget.ProgressBar;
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
import com.pelvalix.qsy.android.model.bean.AudioBusBean;
import com.pelvalix.qsy.android.model.bean.BusBean;
import com.pelvalix.qsy.android.model.bean.VideoBusBean;
import com.pelvalix.qsy.android.model.bean.VoiceBean;
import com.pelvalix.qsy.android.model.bean.VoiceBusBean;
import com.pelvalix.qsy.android.util.AudioExtractor;
import com.pelvalix.qsy.android.util.DebugLog;
import com.pelvalix.qsy.android.util.EventBusUtil;
import com.pelvalix.qsy.android.util.FileUtils;
import com.pelvalix.qsy.android.util.ServiceHelper;
import com.pelvalix.qsy.android.util.ToastUtil;
import com.pelvalix.qsy.android.view.ProgressDialog;
import com.pelvalix.qsy.android.view.VideoEditBottomView;
import com.pelvalix.qsy.android.view.VideoEditMergeView;
import com.pelvalix.qsy.android.view.VideoEditMusicView;
import com.pelvalix.qsy.android.view.VideoEditRecordView;
import com.pelvalix.qsy.android.view.VideoEditSpeedView;
import com.pelvalix.qsy.android.view.VideoEditTextView;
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

public class VideoEditActivity extends BaseActivity {

	/**
	 * Bar that picks the edit mode; the listener set in setupEditors reacts to its choice.
	 */
	@Bind(R.id.bottom)
	VideoEditBottomView bottom;


	@Bind(R.id.video_view)
	VideoView videoView;
	@Bind(R.id.seekBar)
	public ProgressBar seekBar;
	@Bind(R.id.play_btn)
	RelativeLayout playBtn;
	@Bind(R.id.vedio_iv)
	ImageView vedioIv;
	@Bind(R.id.vedio_pre)
	ImageView vedioPre;
	@Bind(R.id.videoScroll)
	public VideoScrollView videoScroll;
	
	@Bind(R.id.time)
	TextView time;
	/**
	 * Length of the loaded video in milliseconds. It is seeded from the intent's playtime and then
	 * replaced by the player's duration each time a file is prepared. It divides positions into
	 * ticker fractions and turns panel fractions back into positions: for example, 0.25 of 12000
	 * gives a seek to 3000.
	 */
	public int totalDuration = 0;

	/**
	 * A new dialog is created for each long job. Background callbacks update whichever dialog this
	 * field holds when they run.
	 */
	public ProgressDialog processingDialog;
	
	private VoiceBean voiceBean;

	/**
	 * Thumbnail strip shared by the main scroll view and by every panel. FrameExtractTask clears
	 * and refills it on a worker thread before handing it to the scroll view on the UI thread.
	 */
	private List<Bitmap> frameBitmaps = new ArrayList<>();
	
	/**
	 * Formats millisecond counts as minutes and seconds. onCreate sets UTC on it so a count reads
	 * as a duration: 65000 formats as 01:05.
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
	private String totalTimeText = "";

	/**
	 * Holds one of the EDIT_MODE_ values. The ticker and seekTo write only to the views of the
	 * panel this names.
	 */
	private int editMode = EDIT_MODE_NORMAL;
	/**
	 * File that every edit reads from; each successful edit replaces it with that edit's output.
	 */
	public String editPath;
	/**
	 * File the VideoView has loaded. It differs from editPath while a speed preview or a merge
	 * result is shown, and refreshPreview and finishMerge compare the two paths.
	 */
	public String playPath;

	@Bind(R.id.speed_view)
	VideoEditSpeedView speedView;
	@Bind(R.id.main_bottm_view)
	RelativeLayout mainBottmView;
	@Bind(R.id.title_bar)
	RelativeLayout titleBar;
	@Bind(R.id.vedio_text_view)
	VideoEditTextView vedioTextView;
	@Bind(R.id.vedio_music_view)
	VideoEditMusicView vedioMusicView;
	@Bind(R.id.vedio_record_view)
	VideoEditRecordView vedioRecordView;
	@Bind(R.id.vedio_merge_view)
	VideoEditMergeView vedioMergeView;
	/**
	 * Speed previews are always written to this one file, overwriting the last preview. Its name
	 * ends in test.mp4, so the delete steps treat it as one of this screen's own files.
	 */
	private String previewPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/preview_test.mp4";

	/**
	 * Latest speed chosen on the slider. It is only stored here until play or confirm uses it.
	 */
	private float speed = 1.0f;
	/**
	 * Speed at which previewPath was rendered, with 1.0 meaning no preview is current.
	 * generatePreview re-encodes only when this differs from speed.
	 */
	private float appliedSpeed = 1.0f;

	/**
	 * Filled from the file's metadata by FrameExtractTask; left at 0 when the metadata is empty.
	 */
	public int videoHeight;
	public int videoWidth;

	/**
	 * Only ever set to true in this class, by a successful merge, speed, text or music edit.
	 */
	public boolean hasEdits = false;

	/**
	 * Values that the bottom bar reports and that editMode holds.
	 */
	public static final int EDIT_MODE_NORMAL = 0;
	public static final int EDIT_MODE_MERGE = 1;
	public static final int EDIT_MODE_TRANS = 2;
	public static final int EDIT_MODE_ADD_VIDEO = 3;
	public static final int EDIT_MODE_ADD_MUSIC = 4;
	public static final int EDIT_MODE_ADD_TEXT = 5;
	public static final int EDIT_MODE_SPEED=6;

	
	/**
	 * UI ticker posted on the main handler. Each run either reschedules itself 100 ms later or,
	 * once playback has ended or paused, stops the loop by not posting again.
	 */
	Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
			
			int c = videoView.getCurrentPosition();
			
			boolean isPlaying = videoView.isPlaying();
			
			// The end branch runs when the position has passed the known duration or the player is
			// no longer playing. It shows full/full on the open panel's label, fills the bar,
			// restores the cover and play icon, and moves the strip to its end.
			if(c>totalDuration || !isPlaying){
				
				if(editMode==EDIT_MODE_NORMAL) time.setText(totalTimeText +"/"+totalTimeText);
				if(editMode==EDIT_MODE_ADD_TEXT){
					vedioTextView.time.setText(totalTimeText +"/"+totalTimeText);
					vedioTextView.preViewText.setText("预览");
				}
				if(editMode == EDIT_MODE_ADD_MUSIC) vedioMusicView.time.setText(totalTimeText +"/"+totalTimeText);
				if(editMode == EDIT_MODE_ADD_VIDEO) vedioRecordView.time.setText(totalTimeText +"/"+totalTimeText);
				if(editMode == EDIT_MODE_MERGE) vedioMergeView.time.setText(totalTimeText +"/"+totalTimeText);


				seekBar.setProgress(totalDuration);
				// stopPlayback releases the player. On the next start, togglePlayback calls resume
				// to reopen the file.
				if(isPlaying){
					videoView.stopPlayback();
				}
				vedioIv.setVisibility(View.VISIBLE);
				vedioPre.setVisibility(View.VISIBLE);
				if(editMode==EDIT_MODE_NORMAL) videoScroll.setCurrent(1.0f);
				if(editMode==EDIT_MODE_ADD_TEXT) vedioTextView.videoScroll.setCurrent(1.0f);
				if(editMode==EDIT_MODE_ADD_MUSIC) vedioMusicView.videoScroll.setCurrent(1.0f);
				if(editMode==EDIT_MODE_ADD_VIDEO) vedioRecordView.videoScroll.setCurrent(1.0f);
				if(editMode==EDIT_MODE_MERGE) vedioMergeView.videoScroll.setCurrent(1.0f);

				
				
			}else{
				
				// With c = 65000 and a 02:00 video, the label reads 01:05/02:00.
				if(editMode==EDIT_MODE_NORMAL) time.setText(timeFormat.format(new Date(c)) +"/"+totalTimeText);
				if(editMode==EDIT_MODE_ADD_TEXT) vedioTextView.time.setText(timeFormat.format(new Date(c)) +"/"+totalTimeText);
				if(editMode == EDIT_MODE_ADD_MUSIC)  {
					vedioMusicView.time.setText(timeFormat.format(new Date(c)) +"/"+totalTimeText);
					// The music and recording panels also receive the raw position in ms through
					// onPlay.
					vedioMusicView.onPlay(c);
				}
				if(editMode == EDIT_MODE_ADD_VIDEO)  {
					vedioRecordView.time.setText(timeFormat.format(new Date(c)) +"/"+totalTimeText);
					vedioRecordView.onPlay(c);
				}
				if(editMode == EDIT_MODE_MERGE)  {
					vedioMergeView.time.setText(timeFormat.format(new Date(c)) +"/"+totalTimeText);
				}
				
				seekBar.setProgress(c);
				// The loop goes on only through this branch, so a pause or the end stops it.
				AppApplication.mainHandler.postDelayed(this, 100);
				// The float cast keeps the fraction from truncating to 0 until the end: 3000 of
				// 12000 gives 0.25.
				if(editMode==EDIT_MODE_NORMAL) videoScroll.setCurrent((float) c / totalDuration);
				if(editMode==EDIT_MODE_ADD_TEXT) vedioTextView.videoScroll.setCurrent((float) c / totalDuration);
				if(editMode==EDIT_MODE_ADD_MUSIC) vedioMusicView.videoScroll.setCurrent((float) c / totalDuration);
				if(editMode==EDIT_MODE_ADD_VIDEO) vedioRecordView.videoScroll.setCurrent((float) c / totalDuration);
				if(editMode==EDIT_MODE_MERGE) vedioMergeView.videoScroll.setCurrent((float) c / totalDuration);
			}
		}
	};

	/**
	 * Reassigned before each edit to whichever of the two result files is not the current
	 * editPath.
	 */
	private String outputPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/Done_test.mp4";

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ServiceHelper.setFullscreenLayout(this);
		// The layout must be set before binding, and binding must happen before setupEditors reads
		// any field.
		setContentView(R.layout.activity_edit_video);
		ButterKnife.bind(this);
		EventBusUtil.register(this);
		// UTC must be set before setupEditors formats the first duration.
		timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

		setupEditors();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the ticker so it does not run against views after destruction.
		AppApplication.mainHandler.removeCallbacks(progressRunnable);
		EventBusUtil.unregister(this);
		// Each panel's player is stopped if it is playing, and then released.
		if(vedioMusicView.mPlayer!=null){
			if(vedioMusicView.mPlayer.isPlaying()) vedioMusicView.mPlayer.stop();
			vedioMusicView.mPlayer.release();

		}
		if(vedioRecordView.mPlayer!=null){
			if(vedioRecordView.mPlayer.isPlaying()) vedioRecordView.mPlayer.stop();
			vedioRecordView.mPlayer.release();

		}
	}

	/**
	 * Delivered on the main thread. The numeric type picks which panel receives the chosen file
	 * path, and each cast expects the sender to have posted the matching bean subclass. Any other
	 * type is ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(BusBean bean) {
		switch (bean.Type) {
			case 122:
				AudioBusBean musicBusBean = (AudioBusBean) bean;
				vedioMusicView.setMp3Path(musicBusBean.path);
				break;
			case 123:
				AudioBusBean audioBusBean = (AudioBusBean) bean;
				vedioRecordView.setMp3Path(audioBusBean.path);
				break;
			case 124:
				VideoBusBean videoBusBean = (VideoBusBean) bean;
				// The merge panel also gets the clip's play time along with its path.
				vedioMergeView.setMp4Path(videoBusBean.path, videoBusBean.playTime);
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode){
			case KeyEvent.KEYCODE_BACK:
				// finish runs only when the dialog is confirmed.
				new deleteDialog(this, "是否退出视频编辑?").setConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
					@Override
					public void onConfirm() {
						finish();
					}
				});

				break;
		}
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
		// The analytics agent expects onPause and onResume calls in pairs.
		MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

	}
	@OnClick({ R.id.xbCancel, R.id.play_btn,  R.id.next})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.xbCancel:

				new deleteDialog(this, "是否退出视频编辑?").setConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
					@Override
					public void onConfirm() {
						finish();
					}
				});
				break;
			case R.id.next:
				// Saving is only offered after a merge, text, music or speed edit has set hasEdits.
				if(hasEdits){
					saveVideo();
				} else {
					ToastUtil.showShortToast("视频未修改！");
				}

				break;
			case R.id.play_btn:
				// In speed mode, play first renders a preview at the chosen speed. If that preview
				// is already current, it just toggles playback.
				if(editMode == EDIT_MODE_SPEED) {
					generatePreview();
				} else {
					togglePlayback();
				}
				break;
		}

	}

	private void setupEditors() {
		// The activity needs a VoiceBean under "data"; its filePath becomes the first editPath.
		voiceBean = (VoiceBean) getIntent().getSerializableExtra("data");
		editPath = voiceBean.filePath;
		bottom.setListerner(new VideoEditBottomView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(int mode) {
				// The ticker is removed and the player paused before switching, so the old panel's
				// label and strip stop updating. Each panel is cleared and then given the shared
				// strip, the duration and the player.
				editMode = mode;
				AppApplication.mainHandler.removeCallbacks(progressRunnable);
				
				if (videoView.isPlaying()) videoView.pause();

				if (mode == EDIT_MODE_MERGE) {
					titleBar.setVisibility(View.GONE);
					vedioMergeView.setVisibility(View.VISIBLE);
					vedioMergeView.setClear();
					vedioMergeView.setTextScrollView(frameBitmaps, totalDuration, videoView, editPath);
					vedioMergeView.time.setText("0:00/" + totalTimeText);


				} else if (mode == EDIT_MODE_TRANS) {
					
				} else if (mode == EDIT_MODE_SPEED) {
					titleBar.setVisibility(View.GONE);
					mainBottmView.setVisibility(View.GONE);
					speedView.setVisibility(View.VISIBLE);
					speedView.setSeekBar();

				} else if (mode == EDIT_MODE_ADD_VIDEO) {
					titleBar.setVisibility(View.GONE);
					vedioRecordView.setVisibility(View.VISIBLE);
					vedioRecordView.setClear();
					vedioRecordView.setTextScrollView(frameBitmaps, totalDuration, videoView);
					vedioRecordView.time.setText("0:00/" + totalTimeText);


				} else if (mode == EDIT_MODE_ADD_MUSIC) {
					titleBar.setVisibility(View.GONE);
					vedioMusicView.setVisibility(View.VISIBLE);
					vedioMusicView.setClear();
					vedioMusicView.setTextScrollView(frameBitmaps, totalDuration, videoView);
					vedioMusicView.time.setText("0:00/" + totalTimeText);

				} else if (mode == EDIT_MODE_ADD_TEXT) {
					titleBar.setVisibility(View.GONE);
					vedioTextView.setVisibility(View.VISIBLE);
					vedioTextView.setClear();
					vedioTextView.setTextScrollView(frameBitmaps, totalDuration, videoView);
					vedioTextView.time.setText("0:00/" + totalTimeText);


				}
			}
		});
		// Glide loads a frame of the video file as the cover image, with a grey placeholder and a
		// fallback image on error.
		Glide.with(this).load(new File(editPath))
				.asBitmap()
				.placeholder(new ColorDrawable(0xffe4e4e4))
				.error(R.mipmap.no_image_message)
				.into(vedioIv);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(Uri.fromFile(new File(editPath)));
		playPath = editPath;
		// Returning true marks the error as handled, so VideoView shows no error dialog of its
		// own.
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
				videoView.stopPlayback();
				return true;
			}
		});
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mediaPlayer) {
				// The player's own duration replaces the value seeded from the intent.
				totalDuration = mediaPlayer.getDuration();
				totalTimeText = timeFormat.format(new Date(totalDuration));
				time.setText("0:00/"+totalTimeText);
				seekBar.setMax(totalDuration);
			}
		});

		// Seeding from the intent gives the label and bar a length before the player has prepared.
		totalDuration = (int) voiceBean.playtime;
		totalTimeText = timeFormat.format(new Date(voiceBean.playtime));
		time.setText("0:00/"+totalTimeText);
		seekBar.setMax(totalDuration);



		processingDialog = new ProgressDialog(this);
		// This dialog stays open until FrameExtractTask's UI step closes it.
		processingDialog.showWithTitle("正在加载视频中...");

		ExecutorManager.getInstance().execute(new FrameExtractTask());
		speedView.setListerner(new VideoEditSpeedView.SpeedEditListener() {
			@Override
			public void onConfirm() {
				applySpeed();
			}

			@Override
			public void onCancel() {
				editMode = EDIT_MODE_NORMAL;
				if (videoView.isPlaying()) videoView.pause();
				titleBar.setVisibility(View.VISIBLE);
				mainBottmView.setVisibility(View.VISIBLE);
				speedView.setVisibility(View.GONE);
				// Cancelling drops the preview: appliedSpeed returns to 1.0, and refreshPreview
				// reloads editPath if the player still shows previewPath.
				appliedSpeed = 1.0f;
				refreshPreview();
			}

			@Override
			public void onSpeedChanged(float speed) {
				VideoEditActivity.this.speed = speed;
			}

			@Override
			public void onTouchStart() {
				if (videoView.isPlaying()) videoView.pause();
			}
		});
		vedioTextView.setListerner(new VideoEditTextView.TextEditListener() {
			@Override
			public void onTextAdd(String text, EpText.Color color, int start, int end, int x, int y, int fontSize) {
				// The panel reports start and end before x and y, while addText takes the position
				// first, so the arguments are reordered here.
				addText(text, color, x, y, start, end, fontSize);
			}

			@Override
			public void onProgress(float progress) {
				if (editMode == EDIT_MODE_ADD_TEXT) {
					// Turns the panel's 0–1 fraction into a position in ms. The mode check ignores
					// scrolls from a panel that is not open.
					seekTo((int) (progress * totalDuration));
				}
			}
			@Override
			public void onCancel() {
				editMode = EDIT_MODE_NORMAL;
				if (videoView.isPlaying()) videoView.pause();
				titleBar.setVisibility(View.VISIBLE);
				mainBottmView.setVisibility(View.VISIBLE);
				vedioTextView.setVisibility(View.GONE);
			}

			@Override
			public void onPlay() {
				togglePlayback();
				// The window location is only logged.
				int location[] = new int[2] ;
				videoView.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
				DebugLog.debug("Location="+location[0]+","+location[1]);
				DebugLog.debug("Location="+videoView.getX()+","+videoView.getY());
			}

		});

		vedioMusicView.setListerner(new VideoEditMusicView.EditListener() {
			@Override
			public void onSave(String path, int offset, int start, int end, float voice) {
				// The music and recording panels both save through addMusic.
				addMusic(path, offset, start, end, voice);
			}

			@Override
			public void onCancel() {
				editMode = EDIT_MODE_NORMAL;
				if (videoView.isPlaying()) videoView.pause();
				titleBar.setVisibility(View.VISIBLE);
				mainBottmView.setVisibility(View.VISIBLE);
				vedioMusicView.setVisibility(View.GONE);
			}


			@Override
			public void onScroll(float currentProgress) {
				if (editMode == EDIT_MODE_ADD_MUSIC) {
					seekTo((int) (currentProgress * totalDuration));
				}
			}
		});

		vedioRecordView.setListerner(new VideoEditRecordView.RecordEditListener() {
			@Override
			public void onSave(String path, int offset, int start, int end, float voice) {
				addMusic(path, offset, start, end, voice);
			}

			@Override
			public void onCancel() {
				editMode = EDIT_MODE_NORMAL;
				if (videoView.isPlaying()) videoView.pause();
				titleBar.setVisibility(View.VISIBLE);
				mainBottmView.setVisibility(View.VISIBLE);
				vedioRecordView.setVisibility(View.GONE);
			}

			@Override
			public void onSeek(float progress) {
				if (editMode == EDIT_MODE_ADD_VIDEO) {
					seekTo((int) (progress * totalDuration));
				}
			}
		});

		vedioRecordView.setListerner(new VideoEditRecordView.RecordEditListener() {
			@Override
			public void onSave(String path, int offset, int start, int end, float voice) {
				addMusic(path, offset, start, end, voice);
			}

			@Override
			public void onCancel() {
				editMode = EDIT_MODE_NORMAL;
				if (videoView.isPlaying()) videoView.pause();
				titleBar.setVisibility(View.VISIBLE);
				mainBottmView.setVisibility(View.VISIBLE);
				vedioRecordView.setVisibility(View.GONE);
			}

			@Override
			public void onSeek(float progress) {
				if (editMode == EDIT_MODE_ADD_VIDEO) {
					seekTo((int) (progress * totalDuration));
				}
			}
		});
		vedioMergeView.setListerner(new VideoEditMergeView.MergeListener() {
			@Override
			public void onScrolled(float currentProgress) {
				if (editMode == EDIT_MODE_MERGE) {
					seekTo((int) (currentProgress * totalDuration));
				}
			}

			@Override
			public void onCancel() {
				editMode = EDIT_MODE_NORMAL;
				if (videoView.isPlaying()) videoView.pause();
				titleBar.setVisibility(View.VISIBLE);
				mainBottmView.setVisibility(View.VISIBLE);
				vedioMergeView.setVisibility(View.GONE);
				// If the merge panel loaded another file, refreshPreview puts editPath back into
				// the player.
				refreshPreview();
			}

			@Override
			public void onConfirm() {
				// Also called when no clip was added; finishMerge then returns at once.
				finishMerge();
			}
		});
	}

	/**
	 * Pausing stops the ticker and shows the play icon. Starting hides the cover and icon and
	 * posts the first tick 100 ms later.
	 */
	private void togglePlayback() {
		if (videoView.isPlaying()) {
			videoView.pause();
			vedioPre.setVisibility(View.VISIBLE);
			AppApplication.mainHandler.removeCallbacks(progressRunnable);
		} else {
			vedioIv.setVisibility(View.GONE);
			vedioPre.setVisibility(View.GONE);
			videoView.start();
			// A position of 0 that is still not playing after start means the ticker's
			// stopPlayback released the player; resume reopens the file.
			if (videoView.getCurrentPosition() == 0 && !videoView.isPlaying()) {
				videoView.resume();
			}
			AppApplication.mainHandler.postDelayed(progressRunnable, 100);
		}
	}

	private void refreshPreview() {
		// After a speed preview, playPath is previewPath, so editPath is reloaded. When the two
		// paths already match, nothing is reloaded. The prepared listener is set again so the
		// duration follows the reloaded file.
		if (!TextUtils.equals(editPath, playPath)) {
			videoView.setVideoURI(Uri.fromFile(new File(editPath)));
			playPath = editPath;
			videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mediaPlayer) {
					totalDuration = mediaPlayer.getDuration();
					totalTimeText = timeFormat.format(new Date(totalDuration));
					time.setText("0:00/" + totalTimeText);
					seekBar.setMax(totalDuration);
				}
			});
		}
	}

	private void finishMerge() {
		if (videoView.isPlaying()) videoView.pause();
		// With no clip added playPath is still editPath, which may be the user's own video, so
		// there is no merge result to move.
		if (TextUtils.equals(playPath, editPath)) return;

		// alternate between two result files so the current input is never the output
		if (editPath.endsWith("Done_test.mp4")) {
			// For example, an editPath ending in Done_test.mp4 gives Done2_test.mp4. The user's
			// clip or Done2_test.mp4 gives Done_test.mp4.
			outputPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/Done2_test.mp4";
		} else {
			outputPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/Done_test.mp4";
		}

		File outputFile = new File(playPath);
		File newOutputFile = new File(outputPath);
		// The merge result is moved, not copied, so nothing remains at the old playPath.
		outputFile.renameTo(newOutputFile);

		try {
			// The old base is deleted only when its name ends in test.mp4, that is, this screen's
			// own results. A user file with another name is kept.
			if (editPath.endsWith("test.mp4")) {
				new File(editPath).delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Both paths name the result, so a later refreshPreview finds nothing to reload.
		editPath = playPath = outputPath;
		hasEdits = true;
		videoView.setVideoURI(Uri.fromFile(new File(editPath)));
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mediaPlayer) {
				totalDuration = mediaPlayer.getDuration();
				totalTimeText = timeFormat.format(new Date(totalDuration));
				time.setText("0:00/" + totalTimeText);
				seekBar.setMax(totalDuration);
			}
		});
		DebugLog.debug("合成成功" + editPath);
		processingDialog = new ProgressDialog(this);
		processingDialog.showWithTitle("正在合成视频中...");
		// The UI step of the frame task closes the merge panel, because editMode is still
		// EDIT_MODE_MERGE here.
		ExecutorManager.getInstance().execute(new FrameExtractTask());
	}

	/**
	 * Re-encodes editPath at the chosen speed into the alternate result file using changePTS with
	 * PTS.ALL. On success that file becomes the new base, and the speed panel closes.
	 */
	private void applySpeed() {
		if (videoView.isPlaying()) videoView.pause();
		processingDialog = new ProgressDialog(this);
		processingDialog.showWithTitle("正在生成最新视频...");

		if (editPath.endsWith("Done_test.mp4")) {
			outputPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/Done2_test.mp4";
		} else {
			outputPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/Done_test.mp4";
		}
		EpEditor.changePTS(editPath, outputPath, speed, EpEditor.PTS.ALL, new OnEditorListener() {
			@Override
			public void onProgress(float progress) {
				// Values above 1 are skipped. The dialog limit is a percentage, so 0.37 becomes
				// 37.
				if (progress <= 1) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							int l = (int) (100 * progress);
							processingDialog.setLimit(l);
						}
					});
				}
			}

			@Override
			public void onFailure() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtil.showShortToast("操作失败！");
						dismissDialog();
					}
				});
			}

			@Override
			public void onSuccess() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							if (editPath.endsWith("test.mp4")) {
								new File(editPath).delete();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						playPath = outputPath;
						editPath = outputPath;
						hasEdits = true;
						// The new base has no preview rendered from it, so the next preview
						// request re-encodes.
						appliedSpeed = 1.0f;
						videoView.setVideoURI(Uri.fromFile(new File(editPath)));
						videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
							@Override
							public void onPrepared(MediaPlayer mediaPlayer) {
								totalDuration = mediaPlayer.getDuration();
								totalTimeText = timeFormat.format(new Date(totalDuration));
								time.setText("0:00/" + totalTimeText);
								seekBar.setMax(totalDuration);
							}
						});
						DebugLog.debug("变速成功" + editPath);
						editMode = EDIT_MODE_NORMAL;
						titleBar.setVisibility(View.VISIBLE);
						mainBottmView.setVisibility(View.VISIBLE);
						speedView.setVisibility(View.GONE);
						processingDialog.finishAndDismiss();
					}
				});
			}
		});
	}

	private void saveVideo() {
		String path;
		// The name uses whole seconds: a clock of 1234567 ms gives edit_1234.mp4 under the record
		// folder.
		path=AppApplication.appContext.getFilesDir().getAbsolutePath()+"/record/edit_"+System.currentTimeMillis()/1000+".mp4";


		File outputFile = new File(editPath);
		File newOutputFile = new File(path);
		// The record folder is created first, or the rename would find no target directory.
		newOutputFile.getParentFile().mkdirs();
		// The file is moved, not copied. On failure the screen stays open and editPath is left
		// untouched.
		if (!outputFile.renameTo(newOutputFile)) {
			ToastUtil.showShortToast("保存失败！");
			return;
		}
		ToastUtil.showShortToast("保存成功");
		finish();
		// Posted after finish with type 125 and no payload.
		EventBusUtil.post(new VoiceBusBean(125, null));
	}

	/**
	 * Runs on the executor. It takes five evenly spaced frames from editPath, shrinks them into
	 * frameBitmaps, advances the dialog after each frame, and then hands the strip to the scroll
	 * view on the UI thread.
	 */
	class FrameExtractTask implements Runnable {
		@Override
		public void run() {

			frameBitmaps.clear();
			MediaMetadataRetriever media = null;
			try {
				media = new MediaMetadataRetriever();
				media.setDataSource(editPath);
				String width = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
				String height = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
				String tmp = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
				// An empty width or height gives 0 rather than a parse error.
				videoHeight=TextUtils.isEmpty(height) ? 0 : Integer.parseInt(height);
				videoWidth=TextUtils.isEmpty(width) ? 0 : Integer.parseInt(width);
				DebugLog.debug("Retriever="+editPath+"--"+videoWidth+"--"+videoHeight);
				// A missing duration makes this parse throw. The outer catch then leaves the strip
				// empty, but the UI step below still runs.
				int d = Integer.parseInt(tmp);
				int frames = 5;
				int incr = d / frames;
				for (int i = 0; i < frames; ++i) {
					int index = i;
					// The time is in microseconds, at the middle of each fifth. For d = 10000 ms,
					// incr is 2000, and the frames are taken at 1, 3, 5, 7 and 9 seconds.
					long time = (incr / 2) * 1000L + (long) i * incr * 1000;
					Bitmap bitmap = null;
					try {
						bitmap = media.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (bitmap == null) {
						// A frame that cannot be read is skipped, so the strip can hold fewer than
						// five bitmaps.
						continue;
					}
					// A quarter-size copy is kept: 1920x1080 becomes 480x270. The full frame is
					// recycled at once.
					Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 4, bitmap.getHeight() / 4, false);
					bitmap.recycle();
					frameBitmaps.add(scaledBitmap);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// index is copied per loop pass, so the dialog reads 20, 40, 60, 80
							// and 100 as frames 1 to 5 finish.
							int p = (index + 1) * 100 / frames;
							processingDialog.setLimit(p);
						}
					});
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (media != null) {
						media.release();
					}
				} catch (Exception e) {
				}
			}
			// This runs even if extraction failed, so the dialog always closes.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					videoScroll.initSetting(frameBitmaps, new VideoScrollView.OnVideoScrollListener() {
						@Override
						public void onProgress(float progress) {
							// Strip scrolls seek only in normal mode; each panel routes its own
							// scrolls.
							if(editMode==EDIT_MODE_NORMAL) seekTo((int) (progress * totalDuration));
						}
					});
					if(processingDialog !=null) processingDialog.finishAndDismiss();
					dismissDialog();
					if (editMode == EDIT_MODE_MERGE) {
						editMode = EDIT_MODE_NORMAL;
						titleBar.setVisibility(View.VISIBLE);
						mainBottmView.setVisibility(View.VISIBLE);
						vedioMergeView.setVisibility(View.GONE);
					}
				}
			});
		}
	}

	public void generatePreview() {
		// When the preview already matches the slider, play only toggles playback.
		if (speed == appliedSpeed) {
			togglePlayback();
			return;
		}

		final long start = System.currentTimeMillis();
		processingDialog = new ProgressDialog(this);
		processingDialog.showWithTitle("正在生成预览视频...");

		// Renders editPath at the chosen speed into previewPath. editPath stays untouched until
		// the speed is confirmed.
		EpEditor.changePTS(editPath, previewPath, speed, EpEditor.PTS.ALL, new OnEditorListener() {
			@Override
			public void onFailure() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						dismissDialog();
						ToastUtil.showShortToast("操作失败！");
					}
				});
			}

			@Override
			public void onSuccess() {
				DebugLog.debug("耗时--" + (System.currentTimeMillis() - start));
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Recording the speed lets the next play tap toggle playback instead of
						// rendering again.
						appliedSpeed = speed;
						videoView.setVideoURI(Uri.fromFile(new File(previewPath)));
						playPath = previewPath;
						videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
							@Override
							public void onPrepared(MediaPlayer mediaPlayer) {
								totalDuration = mediaPlayer.getDuration();
								totalTimeText = timeFormat.format(new Date(totalDuration));
								time.setText("0:00/" + totalTimeText);
								seekBar.setMax(totalDuration);
							}
						});
						togglePlayback();
						DebugLog.debug("变速成功" + previewPath);
						processingDialog.finishAndDismiss();
					}
				});
			}

			@Override
			public void onProgress(final float progress) {
				if (progress <= 1) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							int l = (int) (100 * progress);
							processingDialog.setLimit(l);
						}
					});
				}
			}
		});
	}

	/**
	 * Moves the bar and the open panel's label to targetTime in ms, pauses playback with the
	 * ticker stopped, and hides the cover so the frame at the new position shows.
	 */
	private void seekTo(int targetTime) {
		seekBar.setProgress(targetTime);
		if (editMode == EDIT_MODE_NORMAL) {
			time.setText(timeFormat.format(new Date(targetTime)) + "/" + totalTimeText);
		}
		if(editMode==EDIT_MODE_ADD_TEXT) vedioTextView.time.setText(timeFormat.format(new Date(targetTime))+ "/" +totalTimeText);

		if(editMode==EDIT_MODE_ADD_MUSIC) vedioMusicView.time.setText(timeFormat.format(new Date(targetTime))+ "/" +totalTimeText);
		if(editMode==EDIT_MODE_ADD_VIDEO) vedioRecordView.time.setText(timeFormat.format(new Date(targetTime))+ "/" +totalTimeText);
		if(editMode==EDIT_MODE_MERGE) vedioMergeView.time.setText(timeFormat.format(new Date(targetTime))+ "/" +totalTimeText);

		if (videoView.isPlaying()) {
			videoView.pause();
			vedioPre.setVisibility(View.VISIBLE);
			AppApplication.mainHandler.removeCallbacks(progressRunnable);
		}

		vedioIv.setVisibility(View.GONE);

		videoView.seekTo(targetTime);
	}

	/**
	 * Burns the text into the video between timeStart and timeEnd at (px, py), using the font file
	 * in cameraDir, and writes the result to the alternate result file.
	 */
	private void addText(String s, EpText.Color color, int px, int py, int timeStart, int timeEnd, int fontSize) {
		if (videoView.isPlaying()) videoView.pause();
		processingDialog = new ProgressDialog(this);
		processingDialog.showWithTitle("正在生成最新视频...");
		if (editPath.endsWith("Done_test.mp4")) {
			outputPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/Done2_test.mp4";
		} else {
			outputPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/Done_test.mp4";
		}

		EpVideo editor = new EpVideo(editPath);
		String path = FileUtils.cameraDir + "msyh.ttf";
		editor.addText(new EpText(timeStart, timeEnd, fontSize, color, path, s, new EpText.Position(px, py)));
		EpEditor.exec(editor, new EpEditor.OutputOption(outputPath), new OnEditorListener() {
			@Override
			public void onProgress(final float progress) {
				if (progress <= 1) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// This job moves the bar to at most 70.
							int l = (int) (70 * progress);
							processingDialog.setLimit(l);
						}
					});
				}
			}

			@Override
			public void onFailure() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtil.showShortToast("添加文字失败！");
						if(processingDialog !=null) processingDialog.dismiss();


					}
				});
			}

			@Override
			public void onSuccess() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							if (editPath.endsWith("test.mp4")) {
								new File(editPath).delete();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						playPath = outputPath;
						editPath = outputPath;
						hasEdits = true;

						videoView.setVideoURI(Uri.fromFile(new File(editPath)));
						DebugLog.debug("添加文字成功" + editPath);
						editMode = EDIT_MODE_NORMAL;
						titleBar.setVisibility(View.VISIBLE);
						mainBottmView.setVisibility(View.VISIBLE);
						vedioTextView.setVisibility(View.GONE);
						// The dialog is left open here; the frame task queued next closes it.
						ExecutorManager.getInstance().execute(new FrameExtractTask());
					}
				});
			}
		});

	}

	/**
	 * Shared by the music and recording panels. It picks the alternate result file and moves the
	 * mixing work onto the executor.
	 */
	private void addMusic(String path, final int offset, final int start, final int end, final float voice) {
		DebugLog.debug("addMusic="+path +" = "+ offset+" = "+start+" = "+end+" = "+voice);
		if (videoView.isPlaying()) videoView.pause();
		processingDialog = new ProgressDialog(this);
		processingDialog.showWithTitle("正在生成最新视频....");
		if (editPath.endsWith("Done_test.mp4")) {
			outputPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/Done2_test.mp4";
		} else {
			outputPath = AppApplication.appContext.getFilesDir().getAbsolutePath() + "/Done_test.mp4";
		}
		ExecutorManager.getInstance().execute(new AddMusicTask(path, offset, start, end, voice));

	}
	/**
	 * Cuts the chosen audio into a temporary file, mixes it into editPath with EpEditor.music, and
	 * on success makes the mixed file the new base.
	 */
	class AddMusicTask implements Runnable{
		String path = null;
		int startTime = 0;
		int endTime = 0;
		int offset = 0;
		float volume = 0.0f;
		public AddMusicTask(String path, int offset, int startTime, int endTime, float volume){
			this.path = path;
			this.startTime = startTime;
			this.endTime = endTime;
			this.offset = offset;
			this.volume = volume;
		}
		@Override
		public void run() {
			try {
				// This file name is fixed, so each run overwrites the last extraction.
				String pcmPath = AppApplication.appContext.getFilesDir().getAbsolutePath()+"/pcm_test.mp3";
				AudioExtractor.extractAudio(path, pcmPath, offset, startTime, endTime);
				EpEditor.music(editPath, pcmPath, outputPath, 1.0f, volume, new OnEditorListener() {
					@Override
					public void onProgress(final float progress) {
						if (progress <= 1) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									int l = (int) (100 * progress);
									processingDialog.setLimit(l);
								}
							});
						}
					}

					@Override
					public void onFailure() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								ToastUtil.showShortToast("添加音乐失败！");
								if(processingDialog !=null) processingDialog.dismiss();
							}
						});
					}
					@Override
					public void onSuccess() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									if (editPath.endsWith("test.mp4")) {
										new File(editPath).delete();
									}
								} catch (Exception e) {
									e.printStackTrace();
								}

								playPath = outputPath;
								editPath = outputPath;
								hasEdits = true;

								videoView.setVideoURI(Uri.fromFile(new File(editPath)));

								if(processingDialog !=null) processingDialog.finishAndDismiss();
								titleBar.setVisibility(View.VISIBLE);
								mainBottmView.setVisibility(View.VISIBLE);

								// Closes whichever of the two panels started the mix, as told by
								// editMode.
								if(editMode == EDIT_MODE_ADD_MUSIC){
									editMode = EDIT_MODE_NORMAL;
									DebugLog.debug("添加音乐成功"+editPath);
									vedioMusicView.setVisibility(View.GONE);
									
								}
								if(editMode == EDIT_MODE_ADD_VIDEO){
									editMode = EDIT_MODE_NORMAL;
									DebugLog.debug("添加录音成功"+editPath);
									vedioRecordView.setVisibility(View.GONE);
								}
							}
						});
					}
				});


			} catch (Exception e) {
				// Failures in audio extraction or in starting the mix end here: the dialog closes
				// and nothing changes.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtil.showShortToast("添加音乐失败！");
						dismissDialog();
					}
				});
			}
		}
	}

}

/*
 * Provides a text-overlay editor for a video. The user types text in an input panel, picks one of
 * eight colours, places and scales the text on a sticker view over the video, and chooses a time
 * range on a thumbnail scroll strip. setTextScrollView must run before the text is confirmed,
 * because confirming reads the stored VideoView's size and resizes the sticker view to match it.
 * The done button then turns sticker coordinates into the activity's video pixel size and hands
 * everything to TextEditListener.onTextAdd. Cancel, play and progress requests go out through the
 * same listener.
 */
package com.pelvalix.qsy.android.view;

import VideoHandle.EpText;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.activity.VideoEditActivity;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 添加文字方案
 */
public class VideoEditTextView extends SimpleLinearLayout {

    @Bind(R.id.video_scroll)
    public VideoTextScrollView videoScroll;
    @Bind(R.id.text_input)
    EditText textInput;
    @Bind(R.id.text_input_layout)
    RelativeLayout textInputLayout;
    @Bind(R.id.text_input_show)
    TextView textInputShow;

    @Bind(R.id.item_white_pre)
    View itemWhitePre;
    @Bind(R.id.item_red_pre)
    View itemRedPre;
    @Bind(R.id.item_fdf_pre)
    View itemFdfPre;
    @Bind(R.id.item_00f_pre)
    View item00fPre;
    @Bind(R.id.item_efe_pre)
    View itemEfePre;
    @Bind(R.id.item_ff1_pre)
    View itemFf1Pre;
    @Bind(R.id.item_656_pre)
    View item656Pre;
    @Bind(R.id.item_333_pre)
    View item333Pre;
    @Bind(R.id.text_sticker_view)
    TextStickerVedioView textStickerView;
    /**
     * Set from mContext in initViews; supplies videoWidth and videoHeight, which are used to scale
     * on-screen positions to the video's own size.
     */
    private VideoEditActivity activity;
    /**
     * Trimmed copy of the input kept by the text watcher; an empty value makes the confirm and
     * done buttons do nothing.
     */
    private String text;
    private VideoView videoView;
    /**
     * video_w and video_h stay 0 until the first successful confirm, which copies the video view's
     * on-screen size into them.
     */
    private int video_w;
    private int video_h;
    @Bind(R.id.preView_text)
    public TextView preViewText;
    @Bind(R.id.time)
    public TextView time;

    //默认白色
    private int textcolor = R.color.white;
    private int max_time = 0;//总时长
    private SimpleDateFormat format = new SimpleDateFormat("mm:ss");
    /**
     * Kept in step with textcolor by setView; this enum is the colour that is passed to onTextAdd.
     */
    private EpText.Color enum_color = EpText.Color.White;
    private TextEditListener listener;
    /**
     * start_t and end_t hold the range last reported by the scroll strip, defaulting to 0 and 10
     * until one is reported.
     */
    private float start_t = 0;
    private float end_t = 10;

    public interface TextEditListener {
        void onProgress(float progress);

        void onPlay();

        void onCancel();

        /**
         * Receives the trimmed text, the chosen colour, the range cut to whole numbers, a position
         * in video pixels and a zoom of scale times 80.
         */
        void onTextAdd(String text, EpText.Color color, int start_t, int end_t, int x, int y, int scale);
    }

    public VideoEditTextView(Context context) {
        super(context);
    }

    public VideoEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Uses the bound fields, so it must run after ButterKnife.bind.
     */
    private void init() {
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty, so it is never placed on
                // the sticker or sent to the listener.
                text = s.toString().trim();
                textInputShow.setText(text);
            }
        });

        textStickerView.setStickListener(new TextStickerVedioView.StickerListener() {
            @Override
            public void onAction(int index) {

                // Only action index 1 clears the text; any other index is ignored.
                if (index == 1) {
                    setClear();
                }

            }
        });

    }

    /**
     * Types 1 to 8 show exactly one selection marker; any other type hides all eight but still
     * stores both colours.
     */
    private void setView(int type, int color, EpText.Color ecolor) {
        enum_color = ecolor;
        textcolor = color;
        itemWhitePre.setVisibility(type == 1 ? VISIBLE : GONE);
        itemRedPre.setVisibility(type == 2 ? VISIBLE : GONE);
        itemFdfPre.setVisibility(type == 3 ? VISIBLE : GONE);
        item00fPre.setVisibility(type == 4 ? VISIBLE : GONE);
        itemEfePre.setVisibility(type == 5 ? VISIBLE : GONE);
        itemFf1Pre.setVisibility(type == 6 ? VISIBLE : GONE);
        item656Pre.setVisibility(type == 7 ? VISIBLE : GONE);
        item333Pre.setVisibility(type == 8 ? VISIBLE : GONE);

        // getColor turns the stored resource id into the colour value that the preview text needs.
        textInputShow.setTextColor(getResources().getColor(color));
    }

    /**
     * 隐藏键盘
     *
     * @param activity 传入的activity
     */
    public void hideSoftKeyboard(Activity activity) {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上View获取焦点 && View不为空
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            //拿到view的token
            IBinder token = currentFocus.getWindowToken();
            //表示软键盘窗口总是隐藏，除非开始时以SHOW_EXPLICIT显示。
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }


    @Override
    protected void initViews() {
        super.initViews();
        // Inflates the layout into this view, so the ids bound next are found among its children.
        contentView = inflate(mContext, R.layout.view_video_edit_text, this);
        ButterKnife.bind(this);
        // The cast throws ClassCastException if this view is created with any context other than
        // VideoEditActivity.
        activity = (VideoEditActivity) mContext;
        init();
    }


    @OnClick({R.id.cancel_btn, R.id.done_btn, R.id.add_text, R.id.preView_text, R.id.cancel_text_btn, R.id.ok_text_btn, R.id.lay_1, R.id.lay_2, R.id.lay_3, R.id.lay_4, R.id.lay_5, R.id.lay_6, R.id.lay_7, R.id.lay_8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                // Cancelling only reaches the listener after the dialog's confirm callback fires.
                new deleteDialog(mContext, "是否退出文字编辑?")
                        .setConfirmListener(new com.pelvalix.qsy.android.view.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (listener != null) {
                                    listener.onCancel();
                                }
                            }
                        });
                break;
            case R.id.done_btn:
                // Nothing is added without text, a listener or a measured video size. The video_w
                // division below relies on the confirm case having run first.
                if (!TextUtils.isEmpty(text) && listener != null && video_w != 0 && video_h != 0) {
                    // This Paint is used only to measure the text width at a size derived from the
                    // sticker scale.
                    Paint paint = new Paint();
                    // The text size is (scale − 1) × 80, so a scale of 2 gives 80 and a scale of
                    // 1.5 gives 40.
                    paint.setTextSize((int) ((textStickerView.getScale() - 1) * 80));
                    int tw = (int) paint.measureText(text);
                    int th;
                    // For a scale below 1 both offsets come from the same measured width w: th
                    // becomes −2w divided by the character count, and tw becomes −4w.
                    if (textStickerView.getScale() < 1) {
                        th = -tw * 2 / text.length();
                        tw = -tw * 4;
                    } else {
                        // th is the average width per character; text.length() is at least 1 here
                        // because empty text was rejected above. For example, 160 px over 4
                        // characters gives 40.
                        th = tw / text.length();
                    }

                    int finalZoom = (int) (textStickerView.getScale() * 80);
                    // Example: with layout_x 100, videoWidth 1280, video_w 640 and tw 160, the
                    // result is 100 × 1280 / 640 − 80 = 120. The multiplication comes before the
                    // division, so precision is kept in integer arithmetic.
                    int abx = textStickerView.layout_x * activity.videoWidth / video_w - tw / 2;
                    // The 32-pixel offset is added in sticker-view pixels before scaling to the
                    // video height, and then half of th is subtracted.
                    int aby = (textStickerView.layout_y + 32) * activity.videoHeight / video_h - th / 2;
                    // The casts drop the fractional part of the range, so 3.7 becomes 3.
                    listener.onTextAdd(text, enum_color, (int) start_t, (int) end_t, abx, aby, finalZoom);
                }
                break;
            case R.id.preView_text:
                // Toggles between the two labels: if the current label is the first one it
                // switches to the second, and any other label switches to the first.
                String str = preViewText.getText().toString();
                preViewText.setText(TextUtils.equals(str, "预览") ? "暂停" : "预览");
                if (listener != null)
                    listener.onPlay();
                break;
            // Each colour row passes its marker number, the matching colour resource and the
            // matching enum value.
            case R.id.lay_1:
                setView(1, R.color.white, EpText.Color.White);
                break;
            case R.id.lay_2:
                setView(2, R.color.color_text_red, EpText.Color.Red);
                break;
            case R.id.lay_3:
                setView(3, R.color.color_text_yellow, EpText.Color.Yellow);
                break;
            case R.id.lay_4:
                setView(4, R.color.color_text_blue, EpText.Color.Blue);
                break;
            case R.id.lay_5:
                setView(5, R.color.color_text_cyan, EpText.Color.Cyan);
                break;
            case R.id.lay_6:
                setView(6, R.color.color_text_green, EpText.Color.Green);
                break;
            case R.id.lay_7:
                setView(7, R.color.color_text_orange, EpText.Color.Orange);
                break;
            case R.id.lay_8:
                setView(8, R.color.color_text_black, EpText.Color.Black);
                break;
            case R.id.ok_text_btn:
                // Empty text leaves the input panel open and changes nothing.
                if (!TextUtils.isEmpty(text)) {
                    textStickerView.setTextColor(textcolor);
                    textStickerView.setText(text);

                    textInputLayout.setVisibility(GONE);
                    hideSoftKeyboard((VideoEditActivity) mContext);

                    videoScroll.setSeekBarVisiable(VISIBLE);
                    // The size is measured only on the first successful confirm, and later
                    // confirms reuse it; videoView must already be set by setTextScrollView.
                    if (video_w == 0) {
                        video_w = videoView.getWidth();
                        video_h = videoView.getHeight();
                        // Sizing the sticker view to the video view puts layout_x and layout_y in
                        // the same pixel space as video_w and video_h, which the done button
                        // relies on when scaling.
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) textStickerView.getLayoutParams();
                        lp.width = video_w;
                        lp.height = video_h;
                        textStickerView.setLayoutParams(lp);
                    }
                }

                break;
            // Closing the panel this way leaves both the stored text and the sticker unchanged.
            case R.id.cancel_text_btn:
                textInputLayout.setVisibility(GONE);
                hideSoftKeyboard((VideoEditActivity) mContext);
                break;
            case R.id.add_text:
                // showKeyboard empties the input first, so each add starts from blank text.
                textInputLayout.setVisibility(VISIBLE);
                showKeyboard(textInput);
                break;
        }
    }

    /**
     * Emptying textInput fires the text watcher, which resets text to empty, so the done button
     * does nothing until new text is confirmed.
     */
    public void setClear() {
        textInput.setText("");
        textStickerView.setText("");
        videoScroll.setSeekBarVisiable(INVISIBLE);
    }

    public void setListerner(TextEditListener listener) {
        this.listener = listener;
    }

    /**
     * 数据填充
     */
    public void setTextScrollView(List<Bitmap> list, int max_time, VideoView videoView) {
        // The video view is stored only for the size measurement made when the text is first
        // confirmed.
        this.videoView = videoView;
        this.max_time = max_time;
        videoScroll.initSetting(list, max_time, new VideoTextScrollView.OnTextScrollListener() {
            @Override
            public void onProgress(float progress) {
                // Progress is forwarded only while this editor is on screen; the preview label is
                // reset to its first value whenever the strip reports progress.
                if (VideoEditTextView.this.isShown()) {
                    if (listener != null) {
                        preViewText.setText("预览");
                        listener.onProgress(progress);
                    }
                }

            }

            @Override
            public void onRangeChanged(float start, float end) {
                // The range is only stored here and is read when the done button is pressed.
                start_t = start;
                end_t = end;
            }

            @Override
            public void onSeekStateChanged(boolean state) {
                // While the editor is shown with text, a true state shows the sticker and a false
                // state hides it.
                if (VideoEditTextView.this.isShown() && !TextUtils.isEmpty(text)) {
                    textStickerView.setVisibility(state ? VISIBLE : GONE);
                }
            }
        });
    }

    /**
     * 显示键盘
     *
     * @param editText 输入框
     */
    public void showKeyboard(EditText editText) {
        // A null field is ignored, so nothing is cleared or focused.
        if (editText != null) {
            // Clearing the text here fires the watcher, so the stored text also becomes empty.
            editText.setText("");
            //设置可获得焦点
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            //请求获得焦点
            editText.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }
    }


}

/*
 * Edits a block of text and turns it into a bitmap for the activity. The text color, background
 * color or shadow color of an EditText is chosen with two seek bars: one picks an RGB value from a
 * fixed palette and the other picks an alpha. Three tabs set type, which decides which of the
 * three the sliders recolor, and each target keeps its own saved pair of slider positions.
 * initViews inflates the layout, binds the fields and then calls init, which installs a layout
 * listener that pads the bottom bar above the soft keyboard and the two slider listeners. The done
 * button draws the EditText into a bitmap and passes it to the activity given through setActivity.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.activity.VideoAddWaterActivity;
import com.pelvalix.qsy.android.util.DebugLog;

public class TextPaintView extends SimpleLinearLayout {
    @Bind(R.id.bottom_lay)
    RelativeLayout bottomLay;
    @Bind(R.id.main_lay)
    RelativeLayout mainLay;
    @Bind(R.id.text_cancel)
    ImageView textCancel;
    @Bind(R.id.text_jianpan)
    ImageView textJianpan;
    @Bind(R.id.text_yanse)
    ImageView textYanse;
    @Bind(R.id.text_done)
    ImageView textDone;
    @Bind(R.id.top_lay)
    LinearLayout topLay;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.di_tv)
    TextView diTv;
    @Bind(R.id.wen_tv)
    TextView wenTv;
    @Bind(R.id.yin_tv)
    TextView yinTv;
    @Bind(R.id.seekBar)
    SeekBar seekBar;
    @Bind(R.id.seek_lay)
    RelativeLayout seekLay;
    @Bind(R.id.touming_tv)
    TextView toumingTv;
    @Bind(R.id.seekBar2)
    SeekBar seekBar2;
    @Bind(R.id.seek2_lay)
    RelativeLayout seek2Lay;
    @Bind(R.id.edittext)
    public EditText editText;
    /**
     * Set by the layout listener on each pass; text_yanse and text_done hide the keyboard only
     * while this is true.
     */
    boolean isJianpan = false;
    /**
     * Bottom padding currently applied for the keyboard; setBottomLayHeight treats zero as no
     * padding applied.
     */
    int padingTop = 0;

    /**
     * RGB part without '#'. Both sliders share it and TouColor, so changing one keeps the other's
     * last value whatever the type.
     */
    String currentColor = "FFFFFF";
    String TouColor = "#FF";
    /**
     * The slider listeners call setTextColor for 1, setBackgroundColor for 2 and setShadowLayer
     * for 3.
     */
    int type = 1;//1字 2底 3阴
    int wenTrogress;//透明度
    /**
     * A saved transparency of 100 maps to alpha "#00", fully transparent, when the tab restores
     * it; text starts at 0, which is "#FF", fully opaque.
     */
    int diTrogress = 100;//透明度
    int yinTrogress = 100;//透明度
    int wenProgress;//颜色
    int diProgress;//颜色
    int yinProgress;//颜色

    VideoAddWaterActivity activity;

    /**
     * Must be called before the keyboard is hidden or text_done is clicked, since both use
     * activity.
     */
    public void setActivity(VideoAddWaterActivity activity) {
        this.activity = activity;
    }

    public TextPaintView(Context context) {
        super(context);
    }

    public TextPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Joins the two strings into #AARRGGBB, e.g. "#80" + "FFFFFF" gives "#80FFFFFF", white at
     * about half opacity.
     */
    private int getColor() {
        return Color.parseColor(TouColor + currentColor);
    }

    /**
     * Splits 0..100 into fourteen bands 7.14 wide, stores that band's RGB in currentColor, then
     * applies the current alpha. E.g. 10 is above 7.14 but not above 14.28, so it picks "000000"
     * and, with TouColor "#FF", returns opaque black. A value above 100 matches no band and keeps
     * the previous RGB.
     */
    private int getColorFromProgress(int progress) {
        if (progress <= 7.14) {
            currentColor = "FFFFFF";
        } else if (progress <= 14.28) {
            currentColor = "000000";
        } else if (progress <= 21.42) {
            currentColor = "FF0F0F";
        } else if (progress <= 28.56) {
            currentColor = "F4B449";
        } else if (progress <= 35.7) {
            currentColor = "F6E41D";
        } else if (progress <= 42.84) {
            currentColor = "B7F236";
        } else if (progress <= 49.98) {
            currentColor = "00A917";
        } else if (progress <= 57.12) {
            currentColor = "25C5F3";
        } else if (progress <= 64.26) {
            currentColor = "1D75EF";
        } else if (progress <= 71.4) {
            currentColor = "0A36BB";
        } else if (progress <= 78.54) {
            currentColor = "8E58EE";
        } else if (progress <= 85.68) {
            currentColor = "F393F2";
        } else if (progress <= 92.82) {
            currentColor = "F1668A";
        } else if (progress <= 100) {
            currentColor = "EB27B1";
        }
        return getColor();
    }

    /**
     * Maps progress to an alpha prefix in steps of 5, from "#FF" at 0 down to "#00" for 96..100,
     * so a higher value is more transparent. E.g. 50 gives "#80". A negative value lands in the
     * "#F2" band, and above 100 keeps the previous alpha.
     */
    private int getToumingColor(int progress) {
        if (progress == 0) {
            TouColor = "#FF";
        } else if (progress <= 5) {
            TouColor = "#F2";
        } else if (progress <= 10) {
            TouColor = "#E6";
        } else if (progress <= 15) {
            TouColor = "#D9";
        } else if (progress <= 20) {
            TouColor = "#CC";
        } else if (progress <= 25) {
            TouColor = "#BF";
        } else if (progress <= 30) {
            TouColor = "#B3";
        } else if (progress <= 35) {
            TouColor = "#A6";
        } else if (progress <= 40) {
            TouColor = "#99";
        } else if (progress <= 45) {
            TouColor = "#8C";
        } else if (progress <= 50) {
            TouColor = "#80";
        } else if (progress <= 55) {
            TouColor = "#73";
        } else if (progress <= 60) {
            TouColor = "#66";
        } else if (progress <= 65) {
            TouColor = "#59";
        } else if (progress <= 70) {
            TouColor = "#4D";
        } else if (progress <= 75) {
            TouColor = "#40";
        } else if (progress <= 80) {
            TouColor = "#33";
        } else if (progress <= 85) {
            TouColor = "#26";
        } else if (progress <= 90) {
            TouColor = "#1A";
        } else if (progress <= 95) {
            TouColor = "#0D";
        } else if (progress <= 100) {
            TouColor = "#00";
        }
        return getColor();
    }

    private void init() {

        // Runs on every layout pass, so it sees the keyboard both open and close as the visible
        // frame's bottom moves.
        mainLay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                mainLay.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = mainLay.getRootView().getHeight();
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightDifference = screenHeight - r.bottom;
                // Gaps of 200 or less count as keyboard closed. E.g. a root height of 1920 and a
                // frame bottom of 1200 give 720, which pads the bar by 720 minus its own height.
                if (heightDifference > 200) {
                    setBottomLayHeight(heightDifference, true);
                    isJianpan = true;
                } else {
                    isJianpan = false;
                    setBottomLayHeight(0, false);
                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The result uses whatever alpha the transparency slider last set; the progress is
                // saved per type so its tab can restore it.
                int color = getColorFromProgress(progress);
                if (type == 1) {
                    editText.setTextColor(color);
                    wenProgress = progress;
                } else if (type == 2) {
                    editText.setBackgroundColor(color);
                    diProgress = progress;
                } else if (type == 3) {
                    // The shadow is drawn with radius 1, offset 10 by 10, in the chosen color.
                    editText.setShadowLayer(1, 10, 10, color);
                    yinProgress = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int color = getToumingColor(progress);
                if (type == 1) {
                    editText.setTextColor(color);
                    wenTrogress = progress;
                } else if (type == 2) {
                    editText.setBackgroundColor(color);
                    diTrogress = progress;
                } else if (type == 3) {
                    editText.setShadowLayer(1, 10, 10, color);
                    yinTrogress = progress;
                }
                // Shows the raw progress with a percent sign, e.g. 50 shows "50%".
                toumingTv.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * The padding is worked out once per keyboard appearance. A later call while padingTop is
     * nonzero is ignored, and the reset runs only when padding was set. If size is not larger than
     * bottomLay's height, padingTop is zero or negative and no padding is applied. A negative
     * value is cleared by the reset like a positive one.
     */
    private void setBottomLayHeight(int size, boolean isLegl) {
        if (isLegl) {
            if (padingTop == 0) {
                padingTop = size - bottomLay.getHeight();
                bottomLay.setPadding(0, 0, 0, padingTop);
                DebugLog.debug("键盘顶起" + padingTop);
            }
        } else {
            if (padingTop != 0) {
                padingTop = 0;
                DebugLog.debug("键盘收起来");
                bottomLay.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * Records the edited target and shows its tab in white and the other two in color_4.
     */
    private void setView(int type) {
        this.type = type;
        wenTv.setTextColor(this.type == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_4));
        diTv.setTextColor(this.type == 2 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_4));
        yinTv.setTextColor(this.type == 3 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_4));
    }

    @OnClick({R.id.text_cancel, R.id.text_jianpan, R.id.text_yanse, R.id.text_done, R.id.di_tv, R.id.wen_tv, R.id.yin_tv})
    public void onViewClicked(View view) {
        // Each tab calls setView before setProgress, so any listener call the two setProgress
        // calls trigger applies to the newly selected type, restoring its color first and then its
        // transparency.
        switch (view.getId()) {
            case R.id.di_tv:
                setView(2);
                seekBar.setProgress(diProgress);
                seekBar2.setProgress(diTrogress);
                break;
            case R.id.wen_tv:
                setView(1);
                seekBar.setProgress(wenProgress);
                seekBar2.setProgress(wenTrogress);
                break;
            case R.id.yin_tv:
                setView(3);
                seekBar.setProgress(yinProgress);
                seekBar2.setProgress(yinTrogress);
                break;
            case R.id.text_cancel:
                // Only hides the view; the text and all saved slider positions remain for the next
                // time it is shown.
                setVisibility(View.GONE);
                break;
            case R.id.text_jianpan:
                hideSoftKeyboard();
                break;
            case R.id.text_yanse:
                if (isJianpan) {
                    hideSoftKeyboard();
                }
                break;
            case R.id.text_done:
                if (isJianpan) {
                    hideSoftKeyboard();
                }
                editText.setCursorVisible(false);
                // The cursor is hidden first so it is not drawn into the bitmap. The bitmap takes
                // the EditText's current size, so a zero width or height makes createBitmap throw.
                Bitmap bitmap = Bitmap.createBitmap(editText.getWidth(), editText.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);  //将Canvas的画布设置为Bitmap
                editText.draw(canvas);
                activity.addStickerBitmap(bitmap);
                setVisibility(View.GONE);
                break;
        }
    }

    public void hideSoftKeyboard() {
        // Does nothing when no view in the activity has focus; otherwise it toggles the input
        // method for that view's window with HIDE_NOT_ALWAYS.
        View v = activity.getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);// 隐藏输入法
            imm.toggleSoftInputFromWindow(v.getWindowToken(), 0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Binding needs the inflated ids to exist, and init needs the bound fields, so these three
        // steps must stay in this order.
        contentView = inflate(mContext, R.layout.text_paint_view, this);
        ButterKnife.bind(this);
        init();
    }
}

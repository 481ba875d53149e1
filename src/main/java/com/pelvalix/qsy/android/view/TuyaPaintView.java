/*
 * A painting panel that inflates its own layout, binds its controls and drives the paint view of
 * the activity passed to setActivity. Two seek bars build one ARGB color from shared state. The
 * first bar picks one of fourteen RGB values into currentColor, and the second picks an alpha
 * prefix into TouColor. Every change parses the two together and pushes the result to
 * activity.customPaintView. The click handler hides the panel or calls backPaint on that paint
 * view. setActivity must be called before any control is used, because every listener dereferences
 * activity.
 */
package com.pelvalix.qsy.android.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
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

public class TuyaPaintView extends SimpleLinearLayout
{

    @Bind(R.id.bottom_lay)
    RelativeLayout bottomLay;
    @Bind(R.id.main_lay)
    RelativeLayout mainLay;
    @Bind(R.id.text_cancel)
    ImageView textCancel;
    @Bind(R.id.text_done)
    ImageView textDone;
    @Bind(R.id.top_lay)
    LinearLayout topLay;
    @Bind(R.id.seekBar)
    SeekBar seekBar;
    @Bind(R.id.seekLay)
    RelativeLayout seekLay;
    @Bind(R.id.touming_tv)
    TextView toumingTv;
    @Bind(R.id.seekBar2)
    SeekBar seekBar2;
    @Bind(R.id.seek2Lay)
    RelativeLayout seek2Lay;
    /**
     * Set only by setActivity and null until then. Both seek bar listeners and every click case
     * dereference it.
     */
    VideoAddWaterActivity activity;


    int padingTop = 0;
    /**
     * RGB part of the brush color, six hex digits with no '#'. getColorFromProgress writes it, and
     * it is kept when only the alpha changes.
     */
    String currentColor = "FFFFFF";
    /**
     * Alpha prefix including the '#', followed by two hex digits. It starts fully opaque and is
     * written only by getToumingColor.
     */
    String TouColor = "#FF";

    public TuyaPaintView(Context context)
    {
        super(context);
    }

    public TuyaPaintView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }


    /**
     * Joins the alpha prefix and the RGB digits into an '#AARRGGBB' string and parses it. For
     * example, '#80' + 'FF0F0F' becomes '#80FF0F0F', which is red at alpha 0x80.
     */
    private int getColor()
    {
        return Color.parseColor(TouColor + currentColor);
    }

    // 按进度把色条分成 14 段取颜色
    private int getColorFromProgress(int progress)
    {
        // Each band is 7.14 wide and ends at a multiple of it. So progress 0–7 gives FFFFFF, 8–14
        // gives 000000, and 50 passes 49.98 and lands in the 25C5F3 band.
        double d = progress;


        if (d <= 7.14)
        {
            currentColor = "FFFFFF";
        } else if (d <= 14.28)
        {
            currentColor = "000000";
        } else if (d <= 21.42)
        {
            currentColor = "FF0F0F";
        } else if (d <= 28.56)
        {
            currentColor = "F4B449";
        } else if (d <= 35.7)
        {
            currentColor = "F6E41D";
        } else if (d <= 42.84)
        {
            currentColor = "B7F236";
        } else if (d <= 49.98)
        {
            currentColor = "00A917";
        } else if (d <= 57.12)
        {
            currentColor = "25C5F3";
        } else if (d <= 64.26)
        {
            currentColor = "1D75EF";
        } else if (d <= 71.4)
        {
            currentColor = "0A36BB";
        } else if (d <= 78.54)
        {
            currentColor = "8E58EE";
        } else if (d <= 85.68)
        {
            currentColor = "F393F2";
        } else if (d <= 92.82)
        {
            currentColor = "F1668A";
        } else if (progress <= 100)
        {
            currentColor = "EB27B1";
        }
        // Progress above 100 matches no branch, so the previous RGB stays in place and is combined
        // with the current alpha.
        return getColor();
    }

    // 透明度百分比换算为颜色的 alpha 前缀
    private int getToumingColor(int progress)
    {
        // The percentage is inverted. At 0 the alpha stays FF (opaque), and each 5-point step
        // lowers it by 12 or 13, so 50 gives 80 and 100 gives 00. Values between steps go to the
        // next step up, so 7 takes the 10 branch and gets E6.
        if (progress == 0)
        {
            TouColor = "#FF";
        } else if (progress <= 5)
        {
            TouColor = "#F2";
        } else if (progress <= 10)
        {
            TouColor = "#E6";
        } else if (progress <= 15)
        {
            TouColor = "#D9";
        } else if (progress <= 20)
        {
            TouColor = "#CC";
        } else if (progress <= 25)
        {
            TouColor = "#BF";
        } else if (progress <= 30)
        {
            TouColor = "#B3";
        } else if (progress <= 35)
        {
            TouColor = "#A6";
        } else if (progress <= 40)
        {
            TouColor = "#99";
        } else if (progress <= 45)
        {
            TouColor = "#8C";
        } else if (progress <= 50)
        {
            TouColor = "#80";
        } else if (progress <= 55)
        {
            TouColor = "#73";
        } else if (progress <= 60)
        {
            TouColor = "#66";
        } else if (progress <= 65)
        {
            TouColor = "#59";
        } else if (progress <= 70)
        {
            TouColor = "#4D";
        } else if (progress <= 75)
        {
            TouColor = "#40";
        } else if (progress <= 80)
        {
            TouColor = "#33";
        } else if (progress <= 85)
        {
            TouColor = "#26";
        } else if (progress <= 90)
        {
            TouColor = "#1A";
        } else if (progress <= 95)
        {
            TouColor = "#0D";
        } else if (progress <= 100)
        {
            TouColor = "#00";
        }

        // Progress above 100 leaves TouColor unchanged. The returned color pairs this alpha with
        // whatever RGB the first bar last chose.
        return getColor();
    }

    /**
     * Runs from initViews after ButterKnife.bind, since seekBar, seekBar2 and toumingTv are still
     * null before binding.
     */
    private void init()
    {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {

                // fromUser is ignored, so a progress change made in code repaints the brush just
                // as a user drag does.
                int color = getColorFromProgress(progress);

                activity.customPaintView.setWaterColor(color);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {

            }
        });
        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {

                // Only the alpha changes here; getColor reuses the RGB still held in currentColor.
                int color = getToumingColor(progress);
                activity.customPaintView.setWaterColor(color);
                toumingTv.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {

            }
        });
    }


    @Override
    protected void initViews()
    {
        super.initViews();
        // Inflating with this as the root attaches the layout's views to the panel. This must
        // happen before bind so the ids can be found.
        contentView = LinearLayout.inflate(mContext, R.layout.tuyapaint_view, this);
        ButterKnife.bind(this);
        init();
    }

    /**
     * chexiao calls backPaint on the paint view. Cancel hides the panel and makes the paint view
     * INVISIBLE, which keeps its layout space. Done hides the panel and makes both the paint view
     * and mStickerView VISIBLE.
     */
    @OnClick({R.id.chexiao, R.id.text_cancel, R.id.text_done})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.chexiao:
                activity.customPaintView.backPaint();

                break;
            case R.id.text_cancel:

                setVisibility(GONE);
                activity.customPaintView.setVisibility(INVISIBLE);

                break;
            case R.id.text_done:


                setVisibility(GONE);
                activity.customPaintView.setVisibility(VISIBLE);
                activity.mStickerView.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * The panel keeps this reference for as long as it lives; nothing here clears it.
     */
    public void setActivity(VideoAddWaterActivity activity)
    {
        this.activity = activity;

    }
}

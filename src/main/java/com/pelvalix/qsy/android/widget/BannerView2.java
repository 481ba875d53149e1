/*
 * Shows pictures in a ViewPager, with a page counter laid over the bottom end corner.
 * setImageExtract rebuilds the list of ImageViews and starts one Glide bitmap load per URL. The
 * adapter serves those ImageViews directly, and the same list is read by the auto-turn runnable
 * and the counter. setBannerStyle decides whether the counter shows. setAuto starts or stops a
 * self-reposting runnable that advances one page every 3000 ms, wrapping back to the first.
 */
package com.pelvalix.qsy.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of pictures loaded from URLs; style 2 shows the page number, auto turns a page every 3 s.
 */
public class BannerView2 extends FrameLayout {

    private final ViewPager pager;
    private final TextView indicator;
    /**
     * Each ImageView is both the page view and the key object that instantiateItem returns, which
     * is why isViewFromObject compares by identity.
     */
    private final List<ImageView> pages = new ArrayList<ImageView>();
    private int style;

    /**
     * Reposts itself after every run, so once started it keeps going until setAuto removes it;
     * with one page or none it only reschedules.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                // The modulo wraps the last page to the first: with 4 pages, item 3 goes to
                // (3+1)%4 = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
            }
            postDelayed(this, 3000);
        }
    };

    public BannerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged drop and re-create every page, as
                // setImageExtract needs because it replaces the whole list.
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public void setBannerStyle(int style) {
        this.style = style;
        showIndicator(pager.getCurrentItem());
    }

    public void setAuto(boolean auto) {
        // Removing first keeps repeated calls from stacking two chains of the runnable, which
        // would turn pages twice as often.
        removeCallbacks(turn);
        if (auto) {
            postDelayed(turn, 3000);
        }
    }

    /** One page per URL; each picture of these URLs is added to bitmaps as it finishes loading. */
    public void setImageExtract(List<String> urls, final List<Bitmap> bitmaps) {
        // Clearing before loading is what lets the late-load check in the callback recognise pages
        // from an earlier call.
        pages.clear();
        for (String url : urls) {
            final ImageView page = new ImageView(getContext());
            pages.add(page);
            Glide.with(getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // A picture of an earlier result that loads late is not kept.
                    if (!pages.contains(page)) {
                        return;
                    }
                    page.setImageBitmap(resource);
                    // bitmaps fills in the order loads finish, not in URL order, and a page whose
                    // load never succeeds adds nothing.
                    bitmaps.add(resource);
                }
            });
        }
        // Tells the pager the list changed before selecting page 0, so the selection and the
        // counter use the new count.
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0);
        showIndicator(0);
    }

    private void showIndicator(int position) {
        // Visible only in style 2 with at least one page; the text is set either way, e.g.
        // position 0 of 5 pages reads 1/5.
        indicator.setVisibility(style == 2 && !pages.isEmpty() ? VISIBLE : GONE);
        indicator.setText((position + 1) + "/" + pages.size());
    }
}

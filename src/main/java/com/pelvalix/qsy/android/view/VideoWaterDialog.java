/*
 * A dialog that pages through a ViewPager with left and right arrows, toggles a stored
 * "water_dialog" preference from a reminder box, and closes on cancel. One click handler routes
 * all four views by id.
 */
package com.pelvalix.qsy.android.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelvalix.qsy.android.R;
import com.pelvalix.qsy.android.util.PreferenceUtil;

public class VideoWaterDialog extends Dialog {

	@Bind(R.id.tv1)
	TextView tv1;
	@Bind(R.id.water_left)
	ImageView waterLeft;
	@Bind(R.id.water_right)
	ImageView waterRight;
	@Bind(R.id.kuang_iv)
	ImageView kuangIv;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.viewpager)
	ViewPager viewpager;
	@Bind(R.id.yuan1)
	ImageView yuan1;
	@Bind(R.id.yuan2)
	ImageView yuan2;
	@Bind(R.id.yuan3)
	ImageView yuan3;

	private Context context;
	/**
	 * The context field is assigned only when the checkbox is tapped.
	 */
	protected VideoWaterDialog(Context context){
		super(context);
	}
	/**
	 * Holds the page index read at the last arrow click. It is re-read from the ViewPager on each
	 * arrow click before use.
	 */
	int currentPage;

	@OnClick({R.id.water_left, R.id.water_right, R.id.kuang_iv, R.id.cancel})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.water_left:
				currentPage = viewpager.getCurrentItem();
				if (currentPage - 1 >= 0) {
					viewpager.setCurrentItem(currentPage - 1);
				}

				break;
			case R.id.water_right:
				currentPage = viewpager.getCurrentItem();
				// The bound 3 limits paging to indexes 0 to 2: from page 2 the right arrow does
				// nothing, while page 1 moves to 2.
				if (currentPage + 1 < 3) {
					viewpager.setCurrentItem(currentPage + 1);
				}
				break;
			case R.id.kuang_iv:
				context = getContext();
				// Flips the stored flag and shows the matching icon: true becomes false with
				// img_dontremind_out, and anything else becomes true with img_dontremind.
				if (PreferenceUtil.getBoolean(context, "water_dialog")) {
					PreferenceUtil.putBoolean(context, "water_dialog", false);
					kuangIv.setImageResource(R.mipmap.img_dontremind_out);
				} else {
					PreferenceUtil.putBoolean(context, "water_dialog", true);
					kuangIv.setImageResource(R.mipmap.img_dontremind);
				}
				break;
			case R.id.cancel:
				dismiss();
				break;
		}
	}
}

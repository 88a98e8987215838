package com.raldenex.pifubao;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: the pictures of the given urls in an endless ViewPager that moves on by itself every
 * interval ms (stopped while touched), with one dot per picture; a tap on a picture goes to the
 * OnBannerClickListener with its index.
 */
public class BannerLayout extends RelativeLayout {

	ViewPager viewPager;
	Handler handler;
	int scrollMessage = 1;
	int interval = 3000;
	int itemCount;
	OnBannerClickListener onBannerClickListener;
	private final LinearLayout indicator;

	public BannerLayout(Context context) {
		this(context, null);
	}

	public BannerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		handler = new Handler(new BannerHandler(this));
		viewPager = new ViewPager(context);
		viewPager.addOnPageChangeListener(new BannerPageListener(this));
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		indicator = new LinearLayout(context);
		indicator.setOrientation(LinearLayout.HORIZONTAL);
		indicator.setGravity(Gravity.CENTER);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(ALIGN_PARENT_BOTTOM);
		lp.bottomMargin = dp(8);
		addView(indicator, lp);
	}

	private int dp(int value) {
		return (int) (value * getResources().getDisplayMetrics().density);
	}

	public void setOnBannerItemClickListener(OnBannerClickListener listener) {
		onBannerClickListener = listener;
	}

	/**
	 * Shows these pictures from the first one on. Fewer than three are repeated, so the endless
	 * pager never needs one view in two places.
	 */
	public void setViewUrls(List<String> urls) {
		handler.removeMessages(scrollMessage);
		itemCount = urls.size();
		indicator.removeAllViews();
		if (itemCount == 0) {
			viewPager.setAdapter(null);
			return;
		}
		int viewCount = itemCount >= 3 ? itemCount : itemCount * (itemCount == 1 ? 3 : 2);
		List<View> views = new ArrayList<View>();
		for (int i = 0; i < viewCount; i++) {
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			HttpHelper.loadImage(urls.get(i % itemCount), imageView, 0, 0);
			imageView.setOnClickListener(new BannerItemClickListener(this, i % itemCount));
			views.add(imageView);
		}
		for (int i = 0; i < itemCount; i++) {
			View dot = new View(getContext());
			GradientDrawable shape = new GradientDrawable();
			shape.setShape(GradientDrawable.OVAL);
			dot.setBackground(shape);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
			lp.leftMargin = dp(3);
			lp.rightMargin = dp(3);
			indicator.addView(dot, lp);
		}
		viewPager.setAdapter(new BannerPagerAdapter(this, views));
		// Starts far from 0 at a multiple of the view count, so both directions can be swiped.
		int start = Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % viewCount;
		viewPager.setCurrentItem(start, false);
		onPageSelected(0);
		handler.sendEmptyMessageDelayed(scrollMessage, interval);
	}

	/**
	 * Marks the dot of the picture shown.
	 */
	public void onPageSelected(int position) {
		for (int i = 0; i < indicator.getChildCount(); i++) {
			GradientDrawable shape = (GradientDrawable) indicator.getChildAt(i).getBackground();
			shape.setColor(i == position ? Color.WHITE : Color.argb(128, 255, 255, 255));
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (itemCount > 0) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				handler.removeMessages(scrollMessage);
			} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
				handler.removeMessages(scrollMessage);
				handler.sendEmptyMessageDelayed(scrollMessage, interval);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (itemCount > 0) {
			handler.removeMessages(scrollMessage);
			handler.sendEmptyMessageDelayed(scrollMessage, interval);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeMessages(scrollMessage);
		super.onDetachedFromWindow();
	}
}

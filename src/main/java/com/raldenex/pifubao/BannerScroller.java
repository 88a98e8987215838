/*
 * Scroller that ignores any requested duration and animates every scroll over its own duration,
 * 1000 ms unless the four-argument constructor supplies another value.
 */
package com.raldenex.pifubao;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class BannerScroller extends Scroller{
	private int duration = 1000;
	final BannerLayout bannerLayout;
	public BannerScroller(BannerLayout bannerLayout, Context context, Interpolator interpolator) {
		super(context, interpolator);
		this.bannerLayout = bannerLayout;
	}
	public BannerScroller(BannerLayout bannerLayout, Context context, Interpolator interpolator, int duration) {
		this(bannerLayout, context, interpolator);
		this.duration = duration;
	}
	
	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}
	
	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The caller's duration argument is discarded in favour of the field.
		super.startScroll(startX, startY, dx, dy, this.duration);
	}

}

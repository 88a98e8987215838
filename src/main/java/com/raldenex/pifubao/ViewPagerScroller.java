/*
 * Scroller that makes every scroll use its own duration, 500 ms by default, and can put itself
 * into a ViewPager by reflection so that page changes animate at that speed.
 */
package com.raldenex.pifubao;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class ViewPagerScroller extends Scroller{
	
	private int duration = 500;

	Context context;
	public ViewPagerScroller(Context context) {
		super(context);
		this.context = context;
	}
	
	public void setDuration(int duration){
		this.duration = duration;
	}

	public void attachToPager(ViewPager viewPager, int duration) {
		// Any reflection failure is swallowed, so the pager keeps its own scroller and the
		// duration is not changed.
		try {
			Field field = ViewPager.class.getDeclaredField("");
			field.setAccessible(true);
			setDuration(duration);
			field.set(viewPager, this);
		} catch (Exception e) {
		}
	}
	
	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}
	
	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, this.duration);
	}

}

/*
 * Shows a full-screen guide as a ViewPager whose pages come from GuidePagerAdapter.
 */
package com.raldenex.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;

import com.raldenex.pifubao.R;

/**
 * 引导页Activity
 * 
 */
public class GuideActivity extends BaseOffActivity {

	private ViewPager viewPager;

	/**
	 * Holds a single drawable.
	 */
	final int[] guideImages = { R.drawable.app_guide };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fullscreen flag is set before setContentView so the layout is created without the
		// status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_guide);
		initViewPager();
	}

	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.guide_view_pager);
		viewPager.setAdapter(new GuidePagerAdapter(this));
	}

}

package com.raldenex.pifubao;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看大图: the pictures of the extra "urllist" full-screen in a ViewPager, from the index in the
 * extra "position"; each picture is downloaded when its page is first shown. A tap closes it.
 */
public class GetPicShowActivity extends Activity {

	ViewPager viewPager;
	PagerAdapter pagerAdapter;
	List<String> picUrls;
	Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
	LoadImageTask loadTask;
	/** Set once the user has moved between pages; from then on a loaded page is shown in place. */
	boolean pagerInitialized;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		picUrls = getIntent().getStringArrayListExtra("urllist");
		if (picUrls == null) {
			picUrls = new ArrayList<String>();
		}
		int position = getIntent().getIntExtra("position", 0);

		FrameLayout root = new FrameLayout(this);
		root.setBackgroundColor(Color.BLACK);
		root.setOnClickListener(new FinishClickListener(this));
		viewPager = new ViewPager(this);
		root.addView(viewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		setContentView(root);
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int page) {
				pagerInitialized = true;
				loadPage(page);
			}
		});

		if (position >= 0 && position < picUrls.size()) {
			loadPage(position);
		}
	}

	/**
	 * Downloads the picture of this page unless it is already there.
	 */
	void loadPage(int position) {
		String url = picUrls.get(position);
		if (!bitmaps.containsKey(url)) {
			loadTask = new LoadImageTask(this, url, position);
			loadTask.execute();
		}
	}

	/**
	 * Puts a picture just loaded on its page: when that page is already built (the current one or
	 * a neighbour), the pages are rebuilt, staying on the page the user is on.
	 */
	void showPage(int position) {
		int current = viewPager.getCurrentItem();
		if (Math.abs(position - current) <= viewPager.getOffscreenPageLimit()) {
			viewPager.setAdapter(pagerAdapter);
			viewPager.setCurrentItem(current, false);
		}
	}
}

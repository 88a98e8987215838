/*
 * Full-screen photo pager. It decodes every path in the PICLIST extra into a bitmap, wraps each
 * one in a black ImageView page and opens the pager at the position given by the ID extra. Paths
 * that fail to decode with an IOException are dropped, and the start position is shifted so it
 * still points at the same photo. The cancel, delete and back buttons and the page listener are
 * separate classes that receive this activity, and the hardware back key is ignored.
 */
package com.raldenex.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raldenex.photo.PhotoSelection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShowPhotoActivity extends Activity {
	ViewPager viewPager;
	PhotoPagerAdapter2 pagerAdapter;
	int currentIndex;
	RelativeLayout rootLayout;
	/**
	 * Stays null until the first addPageView call creates it.
	 */
	ArrayList<View> pageViews = null;
	public ArrayList<String> picList;
	public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	public List<String> imagePaths = new ArrayList<String>();
	public List<String> selectedPaths = new ArrayList<String>();

	/**
	 * The list is created even when the bitmap is null, so the adapter always gets a list; a null
	 * bitmap adds no page.
	 */
	private void addPageView(Bitmap bitmap) {
		if (pageViews == null) {
			pageViews = new ArrayList<View>();
		}
		if (bitmap == null) {
			return;
		}
		ImageView view = new ImageView(this);
		view.setBackgroundColor(Color.BLACK);
		view.setImageBitmap(bitmap);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		view.setLayoutParams(params);
		pageViews.add(view);
	}

	@Override
	public void onBackPressed() {

	}

	private ViewPager.OnPageChangeListener pageChangeListener = new PhotoPageChangeListener2(
			this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_show_photo_activity);
		int currentIndex = 0;
		rootLayout = (RelativeLayout) findViewById(R.id.show_photo_root);
		// The alpha of 0x70 makes the root a semi-transparent black.
		rootLayout.setBackgroundColor(0x70000000);
		currentIndex = getIntent().getIntExtra("ID", 0);
		picList = getIntent().getStringArrayListExtra("PICLIST");
		if (picList != null && picList.size() > 0) {
			for (int i = 0; i < picList.size(); i++) {
				try {
					bitmaps.add(PhotoSelection.decodeBitmap(picList.get(i)));
				} catch (IOException e) {
					e.printStackTrace();
					// Removing the path and stepping i back makes the loop retry the same index,
					// which now holds the next path; with three paths and start 2, a failure at 0
					// leaves two paths and start 1.
					picList.remove(i);
					if (i < currentIndex)
						currentIndex--;
					i--;
				}
			}
		}
		Button finishBtn = (Button) findViewById(R.id.photo_cancle);
		finishBtn.setOnClickListener(new ShowPhotoCloseListener(this));

		Button deleteBtn = (Button) findViewById(R.id.photo_delete);
		deleteBtn.setVisibility(View.VISIBLE);
		deleteBtn.setOnClickListener(new ShowPhotoDeleteListener(this));

		Button backBtn = (Button) findViewById(R.id.photo_back);
		backBtn.setOnClickListener(new ShowPhotoBackListener(this));

		viewPager = (ViewPager) findViewById(R.id.show_photo_pager);
		viewPager.setOnPageChangeListener(pageChangeListener);
		// Pages are built only after all decoding is done, one per bitmap, in list order.
		for (int i = 0; i < bitmaps.size(); i++) {
			addPageView(bitmaps.get(i));
		}
		pagerAdapter = new PhotoPagerAdapter2(this, pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(currentIndex);
	}
}

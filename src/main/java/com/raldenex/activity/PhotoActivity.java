/*
 * Full-screen pager for previewing a list of pictures. onCreate reads the start index "ID" and the
 * path list "PICLIST", decodes each path with PhotoSelection.loadBitmap, wraps each bitmap in a
 * black ImageView page, and hands the pages to PhotoPagerAdapter before jumping to the start page.
 * A picture that fails to decode is dropped from picList, and the start index is shifted so it
 * still lines up with the remaining pictures. The public lists and currentIndex can be reached by
 * the page-change, back and save listener objects built on this activity.
 */
package com.raldenex.activity;

import android.app.Activity;
import android.content.Intent;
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

// 放大图片预览
public class PhotoActivity extends Activity {
	private ViewPager viewPager;
	private ArrayList<View> pageViews = null;
	public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	public List<String> localPaths = new ArrayList<String>();
	public List<String> remotePaths = new ArrayList<String>();
	public ArrayList<String> picList;
	private PhotoPagerAdapter pageAdapter;
	RelativeLayout rootLayout;
	int selectedIndex;
	/**
	 * Public, unlike selectedIndex, so that code holding this activity can read or update it.
	 */
	public int currentIndex;

	private ViewPager.OnPageChangeListener pageChangeListener = new PhotoPageChangeListener(
			this);

	private void addPageView(Bitmap bm) {

		// Created on the first call.
		if (pageViews == null)
			pageViews = new ArrayList<View>();

		ImageView imageView = new ImageView(this);
		imageView.setBackgroundColor(Color.BLACK);
		imageView.setImageBitmap(bm);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));

		pageViews.add(imageView);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.photo_activity);
		rootLayout = (RelativeLayout) findViewById(R.id.photo_info);
		// An ARGB value: alpha 0x70 over black, a partly transparent dark backdrop.
		rootLayout.setBackgroundColor(0x70000000);

		Intent intent = getIntent();
		int startIndex = intent.getIntExtra("ID", 0);
		picList = intent.getStringArrayListExtra("PICLIST");
		if (picList != null) {
			for (int i = 0; i < picList.size(); i++) {
				try {
					Bitmap bitmap = PhotoSelection.loadBitmap(picList.get(i));
					bitmaps.add(bitmap);
				} catch (IOException e) {
					e.printStackTrace();
					// The failed path is removed and i is stepped back so the item that moved into
					// that slot is tried next. With four paths, a start index of 2 and path 0
					// failing, three remain and the start becomes 1, still the same picture.
					picList.remove(i);
					if (i < startIndex)
						startIndex--;
					i--;
				}
			}
		}

		Button btnBack = (Button) findViewById(R.id.imgBack);
		btnBack.setOnClickListener(new PhotoFinishClickListener(this));
		Button btnGroup = (Button) findViewById(R.id.imgGroup);
		// The group button is not used on this screen, but it stays in the layout as INVISIBLE.
		btnGroup.setVisibility(View.INVISIBLE);
		Button btnSave = (Button) findViewById(R.id.imgSave);
		btnSave.setOnClickListener(new PhotoSaveClickListener(this));

		viewPager = (ViewPager) findViewById(R.id.ellapsesViewPage);
		viewPager.setOnPageChangeListener(pageChangeListener);

		for (int index = 0; index < bitmaps.size(); index++)
			addPageView(bitmaps.get(index));

		pageAdapter = new PhotoPagerAdapter(this, pageViews);
		viewPager.setAdapter(pageAdapter);
		// The start page is set after the adapter, because the pager has no pages before then.
		viewPager.setCurrentItem(startIndex);
	}
}

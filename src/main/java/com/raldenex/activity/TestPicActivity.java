/*
 * Shows the device's photo buckets in a grid. The PhotoManager singleton is set up with the
 * application context, then its bucket list is loaded and handed to PhotoBucketAdapter. Item taps
 * and the header's right text button go to separate listener classes.
 */
package com.raldenex.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.raldenex.adapter.PhotoBucketAdapter;
import com.raldenex.photo.PhotoBucket;
import com.raldenex.photo.PhotoManager;

import java.util.List;

public class TestPicActivity extends BaseOffPhotoActivity {
	List<PhotoBucket> photoList;
	PhotoManager photoManager;
	/**
	 * Static, so the default album icon decoded here stays reachable after this screen is gone.
	 */
	public static Bitmap defaultBitmap;
	GridView photoGrid;
	private TextView doneButton;
	PhotoBucketAdapter photoAdapter;

	private void loadPhotos() {
		photoList = photoManager.getBuckets(false);
		defaultBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.album_default_icon);
	}

	private void initViews() {
		photoGrid = (GridView) findViewById(R.id.sche_calendar_gridview);
		doneButton = (TextView) findViewById(R.id.header_right_tv);
		photoAdapter = new PhotoBucketAdapter(this, photoList);
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(new TestPicItemClickListener(this));
		doneButton.setOnClickListener(new TestPicBackListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_bucket);
		photoManager = PhotoManager.getInstance();
		photoManager.init(getApplicationContext());
		// Must run before initViews, because the adapter is created with the bucket list that this
		// fills.
		loadPhotos();
		initViews();
	}

}

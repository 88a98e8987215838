/*
 * Hosts two image grids, each with its own adapter, item click listener and top button that opens
 * a popup. Every time the screen resumes it reloads its images on a background thread. It can also
 * launch the camera, which writes a timestamped JPEG to external storage. When the capture
 * succeeds, that file's path is added to the shared selection in PhotoSelection.
 */
package com.raldenex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.GridView;

import com.raldenex.photo.PhotoSelection;
import com.raldenex.pifubao.R;
import com.raldenex.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
@SuppressLint("HandlerLeak")
public class PublishedActivity extends Activity {
	/**
	 * Created empty in onCreate, before either grid is set up.
	 */
	List<Bitmap> firstBitmaps;
	List<Bitmap> secondBitmaps;
	ArrayList<String> firstPaths = new ArrayList<String>(), secondPaths = new ArrayList<String>();
	GridView firstGrid, secondGrid;
	/**
	 * Created with the activity itself, so it can post results from the loading thread back to
	 * this screen.
	 */
	Handler handler = new PublishedHandler(this);
	PublishedImageAdapter firstAdapter;
	PublishedSecondImageAdapter secondAdapter;

	Button firstButton, secondButton;

	/**
	 * Needs secondButton already found, because it attaches the popup listener to that button.
	 */
	private void initSecondGrid() {
		secondGrid = (GridView) findViewById(R.id.second_grid);
		secondGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		secondAdapter = new PublishedSecondImageAdapter(this, this);
		secondGrid.setAdapter(secondAdapter);
		secondGrid.setOnItemClickListener(new PublishedItemClickListener(this)
		);
		secondButton.setOnClickListener(new PublishedSecondPopupListener(this));
	}

	/**
	 * Needs firstButton already found; onCreate looks up both buttons before calling this.
	 */
	public void initFirstGrid() {
		firstGrid = (GridView) findViewById(R.id.first_grid);
		firstGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		firstAdapter = new PublishedImageAdapter(this, this);
		firstGrid.setAdapter(firstAdapter);
		firstGrid.setOnItemClickListener(new PublishedGridItemClickListener(
				this));
		firstButton.setOnClickListener(new PublishedFirstPopupListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_published_grida);
		firstBitmaps = new ArrayList<Bitmap>();
		secondBitmaps = new ArrayList<Bitmap>();
		firstButton = (Button) findViewById(R.id.top_button1);
		secondButton = (Button) findViewById(R.id.top_button2);

		// Both grids are set up only after the buttons are assigned; setting them up earlier would
		// hit a null button.
		initFirstGrid();
		initSecondGrid();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.logInfo("PublishedActivity", "" + PhotoSelection.selectedPhotos.size());
		// Runs on every resume, so returning from the camera or another screen reloads the images.
		refresh();
	}

	public void refresh() {
		loadImages();
	}

	public void loadImages() {
		// The work runs off the main thread.
		new Thread(new PublishedLoadRunnable(this)).start();
	}


	/**
	 * Holds the output path between takePhoto and onActivityResult.
	 */
	private String imagePath = "";

	/**
	 * The file name comes from the current time in milliseconds, so two captures a millisecond
	 * apart would share one name.
	 */
	public void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File out = new File(Environment.getExternalStorageDirectory()
				+ "/myimage/", System.currentTimeMillis() + ".jpg");

		// Creates the folder first, because the camera app writes straight to this file.
		out.getParentFile().mkdirs();
		imagePath = out.getPath();


		Uri uri = Uri.fromFile(out);

		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		// Uses request code 0, which is the only code onActivityResult handles.
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		switch (requestCode) {
		case 0: {

			// Capped at nine: with nine paths already selected, a new capture is not added. A
			// cancelled capture is never added.
			if (PhotoSelection.selectedPhotos.size() < 9
					&& resultCode == RESULT_OK) {
				PhotoSelection.selectedPhotos.add(imagePath);
			}

			break;
		}

		}
	}



}

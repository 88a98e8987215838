/*
 * Background task that downloads one picture for the picture viewer. onPreExecute shows a loading
 * dialog, the background step decodes the URL's stream and stores the bitmap in the activity's
 * bitmaps map under that URL, and completion hides the dialog, shows the page and clears the
 * activity's loadTask.
 */
package com.raldenex.pifubao;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.raldenex.util.LoadingDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

final class LoadImageTask extends AsyncTask<Void, Void, Void> {
	
	final GetPicShowActivity activity;
	private String url;
	private int position;
	
	LoadImageTask(GetPicShowActivity activity,String url,int position) {
		this.activity = activity;
		this.url = url;
		this.position = position;
	}
	
	protected Void downloadBitmap(Void... params) {
		try {
			URL fileUrl = new URL(url);
			InputStream in = fileUrl.openStream();
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				activity.bitmaps.put(url, bitmap);
			} finally {
				// finally closes the stream even when decoding throws.
				in.close();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void showResult(Void result) {
		super.onPostExecute(result);
		LoadingDialog.dismissLoading();
		// If the pager is already initialized, only the page changes; otherwise a new adapter is
		// built and the pager is moved to this position.
		if(activity.pagerInitialized) {
			activity.showPage(position);
		} else {
			activity.pagerAdapter = new PhotoPagerAdapter(activity, position);
			activity.viewPager.setAdapter(activity.pagerAdapter);
			activity.viewPager.setCurrentItem(position);
		}
		activity.loadTask = null;
	}
	
	@Override  
    protected void onPreExecute() {
		super.onPreExecute();
	    LoadingDialog.showLoading(activity);
	}

	@Override
	protected Void doInBackground(Void... params) {
		return downloadBitmap(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showResult(result);
	}

}

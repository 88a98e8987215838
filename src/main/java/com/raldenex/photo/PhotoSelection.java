package com.raldenex.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片: the picked photos' paths and bitmaps, shared by the picking and preview screens.
 */
public class PhotoSelection {

	/** Longest side of a loaded picture, in px. */
	private static final int maxSide = 1000;

	public static List<String> selectedPhotos = new ArrayList<String>();
	public static List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	public static List<Bitmap> selectedBitmaps = new ArrayList<Bitmap>();
	public static int currentIndex = 0;

	/**
	 * Reads a picture file scaled down by powers of two until its longer side is at most 1000 px.
	 */
	public static Bitmap loadBitmap(String path) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		InputStream in = new BufferedInputStream(new FileInputStream(path));
		try {
			BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
		int sample = 1;
		while (options.outWidth / sample > maxSide || options.outHeight / sample > maxSide) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		in = new BufferedInputStream(new FileInputStream(path));
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}

	public static Bitmap decodeBitmap(String path) throws IOException {
		return loadBitmap(path);
	}
}

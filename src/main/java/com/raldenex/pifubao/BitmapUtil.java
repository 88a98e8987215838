/*
 * Turns a Bitmap into the Base64 text of its JPEG encoding at quality 80. The three other public
 * methods only forward to bitmapToString.
 */
package com.raldenex.pifubao;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片转base64字符串 (JPEG), as the upload endpoints take files inside the JSON body.
 */
public class BitmapUtil {

	public static String bitmapToString(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		// NO_WRAP leaves out line breaks, so the string fits inside a single JSON value.
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}

	public static String encode(Bitmap bitmap) {
		return bitmapToString(bitmap);
	}

	public static String encodeBitmap(Bitmap bitmap) {
		return bitmapToString(bitmap);
	}

	public static String toFileData(Bitmap bitmap) {
		return bitmapToString(bitmap);
	}
}

/*
 * Converts dp to pixels with the context's density, and reports the screen width in pixels.
 */
package com.raldenex.util;

import android.content.Context;

/**
 * 屏幕尺寸工具类
 */
public class DisplayUtil {

	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
		// + 0.5, so 5 px.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 屏幕宽度(px)
	 */
	public static int getWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}

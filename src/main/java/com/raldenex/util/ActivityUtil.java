/*
 * Static helpers that take an Activity or Context and read screen density or the app's
 * versionName, or hide the soft keyboard; none of them keep state.
 */
package com.raldenex.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Activity相关工具类: 屏幕密度、版本名、软键盘
 */
public class ActivityUtil {

	/**
	 * Density is read from the metrics of the window's default display, for example 2.0 where 1 dp
	 * is 2 px.
	 */
	public static float getDensity(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.density;
	}

	/**
	 * 当前版本名 (versionName); "" when the package cannot be read.
	 */
	public static String getVersionName(Context context) {
		// Looks up the app's own package, so the name-not-found branch only matters if the package
		// cannot be read.
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Gives exactly the same result as getVersionName.
	 */
	public static String getVersion(Context context) {
		return getVersionName(context);
	}

	public static void hideKeyboard(Activity activity) {
		// With no focused view there is no window token to pass, so nothing is hidden.
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
			imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}

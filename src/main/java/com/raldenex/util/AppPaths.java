package com.raldenex.util;

import android.os.Environment;

import java.io.File;

/**
 * 经常需要访问到的文件夹的路径
 */
public class AppPaths {
	/**
	 * Evaluated once when the class loads, so it keeps the external storage root seen at that
	 * moment.
	 */
	public static final String APP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "pifubao";
}

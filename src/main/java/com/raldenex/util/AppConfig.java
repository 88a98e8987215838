/*
 * Holds process-wide mutable settings and integer codes as public static fields, and picks the
 * directory that upgrade packages are stored in. Any class can read and write these fields without
 * locking.
 */
package com.raldenex.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class AppConfig {

	/** 存储token的key **/
	public static String tokenKey = "token";
	/**
	 * These codes are plain ints and not unique: 10 is shared by checkUpdateFinished and
	 * deleteFinished, and 17 by getSilentCount and dismissFinished, so a single switch over them
	 * cannot tell those pairs apart.
	 */
	public static int checkUpdateOnLaunch = 9;
	public static int checkUpdateFinished = 10;
	public static boolean updateChecked = false;
	public static int checkUpdateFromMenu = 1;
	
	public static int deleteFinished = 10;
	public static int getSilentCount = 17;
	public static int deleteProgress = 19;					
	public static int deleteSuccess = 11;					
	public static int deleteFailure = 12;
	public static int deleteCancel = 13;
	public static int deleteTimeout = 14;
	
	public static int dismissNotice = 16;
	public static int dismissFinished = 17;
	
	public static boolean messageSyncing = false;
	public static String syncMessage = "";
	public static ArrayList<String> pendingItems = new ArrayList<String>();
	public static boolean syncEnabled = true;
	public static boolean syncRunning = false; 
	
	public static String currentCompany = "";
	
	public static int defaultCount = 10;  
	
	/** 更新包下载地址 **/
	public static String apkUrl;
	
	/**
	 * 根据name取对应的值
	 * */
	public static HashMap<String, Integer>  integerByName = new HashMap<String, Integer>();
	
	
	
	/**
	 * 更新文件存储地址
	 */
	public static String getUpgradeDir(Context context) {
		// Uses external storage when it is mounted, otherwise the app's cache directory. The mkdir
		// and mkdirs results are ignored, so the returned path may not exist if creation failed.
		String dir = "";
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File sdCardDir = Environment.getExternalStorageDirectory();
			File mkdir = new File(sdCardDir.getPath() + "");
			mkdir.mkdir();
			File dirs = new File(sdCardDir.getPath() + "/ZWWT/upgrade");
			dirs.mkdirs();
			dir = dirs.getPath();
		} else {
			File cacheDir = context.getCacheDir();
			if (!cacheDir.exists()) {
				cacheDir.mkdirs();
			}
			dir = cacheDir.getPath();
		}
		return dir;
	}
	
	
}

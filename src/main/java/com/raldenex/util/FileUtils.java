/*
 * File helpers rooted at baseDir on external storage: create folders, build random file names,
 * save bitmaps as JPEG, and test, delete or empty files and folders. Most helpers join their
 * argument straight onto baseDir, so arguments are relative names.
 */
package com.raldenex.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * 文件处理工具类
 */
public class FileUtils {

	public static String baseDir = Environment.getExternalStorageDirectory()+"/formats/";
	
	public static File createDir(String name) {
		File file = null;
		file = new File(FileUtils.baseDir + name);
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				
				Logger.logInfo("FileUtils", "createSDDir:" + file.getAbsolutePath());
				// mkdir runs as this log argument, and Java evaluates arguments before Logger
				// checks DEBUG, so the folder is still created when logging is off; removing this
				// line removes the creation. mkdir does not create missing parents.
				Logger.logInfo("FileUtils", "createSDDir:" + file.mkdir());
				
			}
		return file;
	}
	
	/** 返回一个由当前时间和随机数字组成的文件名称 */
	public static String createTimestampFileName() {
		String fileName = null ;
		try {
			Date date = new Date();
			SimpleDateFormat dateFormat = new SimpleDateFormat("");
			fileName = dateFormat.format(date);
			fileName += randomDigits(10);
			fileName += "";
			Log.e("name", fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fileName;
	}
	
	/**生成一个n为长度的随机数*/
	public static String randomDigits(int valueLength){
		Random rand = new Random();
		// For the call with 10, the value lies in [1e10, 2e10) and prints as "1.d…E10", so the
		// substring from index 2 takes the digits after "1.".
		String randomNumber = String.valueOf((rand.nextDouble() + 1) * Math.pow(10, valueLength)).substring(2, 2 + valueLength);
		return randomNumber;
	}
	
	public static void saveBitmap(Bitmap bitmap,String name) {
		Logger.logDebug("", "");  
		try {
			if(!fileExists("")){
			createDir(""); 
			}
			File f = new File(FileUtils.baseDir, name + ".jpg");
			// An existing file with the same name is deleted first, then the bitmap is written as
			// JPEG at quality 90.
			if (f.exists()) {
				f.delete();
			}
			FileOutputStream fOut = new FileOutputStream(f);

			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
			fOut.flush();
			fOut.close();
			Logger.logDebug("", "");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** The file name without folder or extension: "/dcim/IMG_1.jpg" and "/dcim/IMG_1" give "IMG_1". */
	public static String baseName(String path) {
		String name = path.substring(path.lastIndexOf("/") + 1);
		int dot = name.lastIndexOf(".");
		return dot >= 0 ? name.substring(0, dot) : name;
	}

	  /**判断文件是否存在*/
	  public static boolean fileExists(String strFile) { 
	    File f=new File(FileUtils.baseDir+strFile); 
	    f.isFile(); 
	    // Returns true for folders too, because the result of isFile is discarded.
	    return f.exists(); 
	  } 
	  /**删除文件*/
	  public static void deleteFile(String strFile) { 
	    File f=new File(FileUtils.baseDir + strFile); 
	    if (f.isFile()) 
	       
	        f.delete(); 
	       
	     f.exists(); 
	  } 
	  /**
	   * 清除文件夹
	   * @param path 文件夹路径
	   */
	  public static void clearDirectory(String path) { 
	    if(StringUtil.isNotEmpty(path)){
	    	File f=new File(path); 
	    	if (f.exists() && f.isDirectory()){ 
		       // Deletes only direct children; File.delete fails on subfolders that still hold
		       // files, and the folder itself is kept.
		       for (File file : f.listFiles()) {
		    	   file.delete(); 
		       }
		    }
	    }
	    
	  } 
}

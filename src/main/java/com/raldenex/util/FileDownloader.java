/*
 * Downloads a named file from a fixed HTTP base address to a local path in 1 KB chunks and reports
 * whether the whole body was written. Any exception returns false.
 */
package com.raldenex.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件的工具类
 */
public class FileDownloader {

	/**
	 * 下载一个文件
	 * 
	 * @param fileName
	 *  		  要下载的文件的名称
	 * @param targetUrl
	 *            文件存储的地址
	 * @return 是否成功下载文件
	 * */
	public static boolean downloadFile(String fileName, String targetUrl) {
		boolean isSuccess = false;
		String serPathUrl = "http://api.app.example/YCYL/" + File.separator + fileName;
		try {
			// targetUrl is used as a local file path; a path with no parent directory makes
			// getParentFile null, which is caught and returns false.
			File targetFile = new File(targetUrl);
			URL url = new URL(serPathUrl);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			InputStream is = connection.getInputStream();
			targetFile.getParentFile().mkdirs();
			FileOutputStream output = new FileOutputStream(targetFile);
			try {
			byte[] buffer = new byte[1024];
			int index = 0, buffersum = 0;

			connection.connect();

			if (connection.getResponseCode() < 400) {
				do {
					index = is.read(buffer);
					// Success is set only when the stream reaches its end; an exception
					// mid-transfer leaves a partly written file behind.
					if (index == -1) {
						isSuccess = true;
						break;
					}
					buffersum += index;
					output.write(buffer, 0, index);
				} while (index >= 0);
			} else {
				isSuccess = false;
			}
			} finally {
				connection.disconnect();
				output.close();
				is.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			isSuccess = false;
		}
		return isSuccess;
	}
}

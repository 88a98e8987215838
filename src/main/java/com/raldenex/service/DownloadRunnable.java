/*
 * Runs on a background thread to fetch the APK at AppConfig.apkUrl into the upgrade directory,
 * reporting through the service. Progress lives in the service's shared fields and is pushed with
 * sendUpdateMessage, and code 2 reports a failure. On success both streams are closed before
 * installApk is called. In every outcome the downloading flag is cleared so a later start can
 * begin.
 */
package com.raldenex.service;

import com.raldenex.util.AppConfig;
import com.raldenex.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadRunnable implements Runnable {

	final DownloadService service;

	DownloadRunnable(DownloadService downloadService) {
		super();
		service = downloadService;
	}

	public void run() {
		try {
			try {
				new File(AppConfig.getUpgradeDir(service));
				URL url = new URL(AppConfig.apkUrl);
				Logger.logErrorWithTag("DownloadService","下载："+url);
				try {
					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					try {
					if (200 == connection.getResponseCode()) {
						/**
						 * 根据响应获取文件大小
						 */
						InputStream is = connection.getInputStream();
						try {
						service.totalSize = connection.getContentLength();

						FileOutputStream outputStream = new FileOutputStream(new File(AppConfig.getUpgradeDir(service), "pifubaodoc.apk"));
						try {
						connection.connect();

						/**
						 * 把数据存入路径+文件名
						 */
						byte buffer[] = new byte[2048];
						service.downloadedSize = 0;
						service.sendUpdateMessage(0);
						do {
							int numRead = is.read(buffer);
							Logger.logErrorWithTag("DownloadService","numread:"+numRead);
							// A non-positive read (end of stream) ends the loop even if the
							// percentage never reached 100.
							if (numRead <= 0) {
								break;
							}
							outputStream.write(buffer, 0, numRead);
							service.downloadedSize += numRead;
							// Integer percentage of the content length: 30,720 of 1,024,000 bytes
							// gives 3.
							long l = (100L * (long) service.downloadedSize) / (long) service.totalSize;
							
							// 进度变化不足 2% 时只在到达 100% 时更新
							if (l - (long) service.progress < 2L && l != 99) {
								if (l == 99 || l == 100) {
									service.sendUpdateMessage(1);
									service.progress = (int) l;
								}
							} else {
								service.sendUpdateMessage(1);
								service.progress = (int) l;
							}
						} while (service.progress < 100);
						service.sendUpdateMessage(1);
						service.progress = 100;
						
						} finally {
							outputStream.close();
						}
						} finally {
							is.close();
						}
						
						service.installApk();
						return;
					}else {
						Logger.logErrorWithTag("DownloadService","conn.getResponseCode()"+ connection.getResponseCode());
						
						service.sendUpdateMessage(2);
					}
					} finally {
						connection.disconnect();
					}
				} catch (Exception exception) {
					exception.printStackTrace();
					
					service.sendUpdateMessage(2);
				}
			} catch (MalformedURLException e) {
				Logger.logErrorWithTag("DownloadService","");
				
				e.printStackTrace();
				service.sendUpdateMessage(2);
			}
		} finally {
			// Runs after success, an error response or an exception, so onStartCommand will accept
			// the next request.
			service.downloading.set(false);
		}
	}
}

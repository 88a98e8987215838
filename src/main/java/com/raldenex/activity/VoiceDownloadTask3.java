/*
 * Work run on the thread started by VoicePlayClickListener3. It downloads the voice file to
 * savePath and then toggles its playback on success, or shows a toast when the download fails.
 */
package com.raldenex.activity;

import com.raldenex.util.AudioPlayer;
import com.raldenex.util.FileDownloader;
import com.raldenex.util.ToastUtils;

class VoiceDownloadTask3 implements Runnable {
	VoicePlayClickListener3 parent;
	String url, savePath;
	
	VoiceDownloadTask3(VoicePlayClickListener3 parent, String url, String savePath) {
		this.parent = parent;
		this.url = url;
		this.savePath = savePath;
	}

	@Override
	public void run() {
		boolean downloadSuccess = FileDownloader.downloadFile(url, savePath);
		if (downloadSuccess) {
			AudioPlayer.togglePlayback(parent.activity.context, savePath);
		} else {
			ToastUtils.showToast(parent.activity.context, "获取语音文件失败!");
		}
		
	}
}

/*
 * Background job started from the play handler: it downloads the voice file to its local path and
 * toggles playback of it, or shows a failure toast if the download returns false.
 */
package com.raldenex.activity;

import com.raldenex.util.AudioPlayer;
import com.raldenex.util.FileDownloader;
import com.raldenex.util.ToastUtils;

class VoiceDownloadTask2 implements Runnable {

	VoiceDownloadTask2(VoicePlayClickListener2 p,String u,String l){
		parent=p;
		url=u;
		localPath=l;
	}

	final VoicePlayClickListener2 parent;
	final String url;
	final String localPath;

	@Override
	public void run() {
		if (FileDownloader.downloadFile(url, localPath)) {
			AudioPlayer.togglePlayback(parent.activity.context, localPath);
		} else {
			ToastUtils.showToast(parent.activity.context, "播放语音文件失败");
		}
	}
}

/*
 * Background job for VoicePlayClickListener. It downloads a voice file from voiceUrl to localPath
 * and, if the download reports success, toggles playback of that local file. A failed download
 * shows a playback-failure toast. The caller has already checked that localPath lies inside the
 * app directory.
 */
package com.raldenex.activity;

import com.raldenex.util.AudioPlayer;
import com.raldenex.util.FileDownloader;
import com.raldenex.util.ToastUtils;

class VoiceDownloadPlayTask implements Runnable {

    final String voiceUrl;
    final String localPath;
    final VoicePlayClickListener outer;

    VoiceDownloadPlayTask(VoicePlayClickListener outer, String voiceUrl, String localPath) {
        this.outer = outer;
        this.voiceUrl = voiceUrl;
        this.localPath = localPath;
    }

    @Override
    public void run() {
        boolean isDown = FileDownloader.downloadFile(voiceUrl, localPath);
        if (isDown) {
            AudioPlayer.togglePlayback(outer.activity.context, localPath);
        } else {
            ToastUtils.showToast(outer.activity.context, "播放语音文件失败");
        }
    }
}

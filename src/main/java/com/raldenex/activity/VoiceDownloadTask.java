/*
 * Runnable that downloads a voice file from url to localPath. If the download reports success it
 * toggles playback of the saved file; otherwise it shows a download failure toast. The context
 * comes from the owning click listener's activity.
 */
package com.raldenex.activity;

import com.raldenex.util.AudioPlayer;
import com.raldenex.util.FileDownloader;
import com.raldenex.util.ToastUtils;

class VoiceDownloadTask implements Runnable {

    final String url;
    final String localPath;
    final VoiceItemClickListener owner;

    VoiceDownloadTask(VoiceItemClickListener owner, String url, String localPath) {
        this.owner = owner;
        this.url = url;
        this.localPath = localPath;
    }

    @Override
    public void run() {
        // This is a blocking call; VoiceItemClickListener starts this task on its own Thread, so
        // the download does not run inside the click handler.
        boolean success = FileDownloader.downloadFile(url,
                localPath);
        if(success){
            AudioPlayer.togglePlayback(owner.activity.context, localPath);
        }else{
            ToastUtils.showToast(owner.activity.context, "下载语音文件失败");
        }
    }
}

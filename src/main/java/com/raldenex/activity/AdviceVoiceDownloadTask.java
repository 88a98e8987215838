/*
 * Runs off the UI thread to fetch one DoctorVoice file into the app directory and play it. The
 * local path is AppPaths.APP_DIR plus the voice name. That path must resolve inside the directory;
 * it is then filled by downloading the voice URL and passed to AudioPlayer.togglePlayback. A
 * failed path check and a failed download both show the same failure toast.
 */
package com.raldenex.activity;

import com.raldenex.bean.DoctorVoice;
import com.raldenex.util.AppPaths;
import com.raldenex.util.AudioPlayer;
import com.raldenex.util.FileDownloader;
import com.raldenex.util.ToastUtils;

import java.io.File;
import java.io.IOException;

class AdviceVoiceDownloadTask implements Runnable {

    final DoctorVoice voice;
    final AdviceVoiceClickListener outer;

    AdviceVoiceDownloadTask(AdviceVoiceClickListener outer, DoctorVoice voice) {
        this.outer = outer;
        this.voice = voice;
    }

    @Override
    public void run() {
        String localFilePath = AppPaths.APP_DIR + File.separator + voice.getVoiceName();
        String fileUrl = voice.getVoiceUrl();
        voice.getVoiceName();
        // A voice name containing ".." segments that lead out of APP_DIR is rejected here, before
        // any network request is made.
        if (!isInsideAppDir(localFilePath)) {
            ToastUtils.showToast(outer.activity.context, "下载语音文件失败");
            return;
        }
        boolean isDownload = FileDownloader.downloadFile(fileUrl, localFilePath);
        if (isDownload) {
            AudioPlayer.togglePlayback(outer.activity.context, localFilePath);
        } else {
            ToastUtils.showToast(outer.activity.context, "下载语音文件失败");
        }
    }

    /**
     * The separator appended to the base stops sibling directories from passing. With base
     * "/sd/app", the target "/sd/app2/x" fails because the prefix tested is "/sd/app/". If
     * canonical resolution throws, the path counts as outside.
     */
    private static boolean isInsideAppDir(String path) {
        try {
            String base = new File(String.valueOf(AppPaths.APP_DIR)).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}

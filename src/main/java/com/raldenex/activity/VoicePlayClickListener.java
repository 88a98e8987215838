/*
 * Plays a consult voice message when its view is tapped, taking the DoctorVoice from the view's
 * tag. The local path is APP_DIR plus the voice name and must resolve inside APP_DIR. A voice with
 * a non-empty URL is downloaded and played on a new thread through VoiceDownloadPlayTask. A voice
 * with only a local path is played directly. Anything else shows a failure toast.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.bean.DoctorVoice;
import com.raldenex.util.AppPaths;
import com.raldenex.util.AudioPlayer;
import com.raldenex.util.StringUtil;
import com.raldenex.util.ToastUtils;

import java.io.File;
import java.io.IOException;

class VoicePlayClickListener implements View.OnClickListener {

    final ConsultDetailActivity activity;

    VoicePlayClickListener(ConsultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DoctorVoice doctorVoice = (DoctorVoice) v.getTag();
        String url = doctorVoice.getVoiceUrl();
        String fileName = doctorVoice.getVoiceName();
        String voicePath = AppPaths.APP_DIR + File.separator + fileName;
        if (!isInsideAppDir(voicePath)) {
            ToastUtils.showToast(activity.context, "播放语音文件失败");
            return;
        }
        // The URL is checked first, so a voice that has both a URL and a local path is downloaded
        // again rather than played from disk.
        if (StringUtil.isNotEmpty(url)) {
            new Thread(new VoiceDownloadPlayTask(this, url, voicePath)).start();
        } else if (StringUtil.isNotEmpty(doctorVoice.getFileLocalPath())) {
            // This branch plays voicePath, built from the voice name; getFileLocalPath() only
            // decides whether playback is attempted.
            AudioPlayer.togglePlayback(activity.context, voicePath);
        } else {
            ToastUtils.showToast(activity.context, "播放语音文件失败");
        }
    }

    /**
     * Both paths are resolved canonically, so "." and ".." segments are applied before the prefix
     * test. With base "/data/app", "/data/app/a.amr" passes, while "/data/app/../x.amr" and
     * "/data/appx/a.amr" fail. An IOException counts as outside.
     */
    static boolean isInsideAppDir(String path) {
        try {
            String base = new File(String.valueOf(AppPaths.APP_DIR)).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}

/*
 * Plays the voice attached as the clicked view's tag. The target path is the app directory plus
 * the voice name, and a path that fails VoicePlayClickListener.isInsideAppDir is refused. When the
 * voice has a remote URL, the file is downloaded on a new thread before playback. Without a URL,
 * an existing local file is played directly.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.bean.DoctorVoice;
import com.raldenex.util.AppPaths;
import com.raldenex.util.AudioPlayer;
import com.raldenex.util.StringUtil;
import com.raldenex.util.ToastUtils;

import java.io.File;

class VoiceItemClickListener implements View.OnClickListener {

    final DoctorAdviceModifyActivity activity;

    VoiceItemClickListener(DoctorAdviceModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DoctorVoice voice = (DoctorVoice) view.getTag();
        String url = voice.getVoiceUrl();
        String name = voice.getVoiceName();
        final String saveName = AppPaths.APP_DIR + File.separator + name;

        // The directory check runs first, so neither the download nor local playback uses a path
        // that failed the check.
        if (!VoicePlayClickListener.isInsideAppDir(saveName)) {
            ToastUtils.showToast(activity.context, "播放语音文件失败");
        } else if (StringUtil.isNotEmpty(url)) {
            new Thread(new VoiceDownloadTask(this, url, saveName))
                    .start();
        } else {
            // Without a URL, playback depends on the file already being at saveName.
            if (new File(saveName).exists()) {
                AudioPlayer.togglePlayback(activity.context,
                        saveName);
            } else {
                ToastUtils.showToast(activity.context,
                        "无法找到本地语音文件");
            }
        }
    }
}

/*
 * Plays a voice entry on click. An entry with a URL is downloaded on a new thread into the app
 * directory under its voice name and then played; an entry without a URL plays from its local
 * path.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.bean.DoctorVoice;
import com.raldenex.util.AppPaths;
import com.raldenex.util.AudioPlayer;
import com.raldenex.util.StringUtil;
import com.raldenex.util.ToastUtils;

import java.io.File;

/**
 * 播放语音
 * */
class VoicePlayClickListener2 implements View.OnClickListener {

	VoicePlayClickListener2(ModifyPatientDetailActivity a){
		this.activity=a;
	}

	final ModifyPatientDetailActivity activity;

	@Override
	public void onClick(View v) {
		DoctorVoice dv = (DoctorVoice) v.getTag();
		String voiceUrl = dv.getVoiceUrl();
		String voiceName = dv.getVoiceName();
		String voice_path = AppPaths.APP_DIR + File.separator + voiceName;

		// The download target is built from voiceName and checked with
		// VoicePlayClickListener.isInsideAppDir first; if the check fails, nothing is fetched and
		// a failure toast shows.
		if (StringUtil.isNotEmpty(voiceUrl)) {
			// 网络文件需要先下载
			if (VoicePlayClickListener.isInsideAppDir(voice_path)) {
				new Thread(new VoiceDownloadTask2(this,voiceUrl,voice_path)).start();
			} else {
				ToastUtils.showToast(activity.context, "播放语音文件失败");
			}
		} else {
			// 语音文件已经存放在本地
			voice_path = dv.getFileLocalPath();
			if (StringUtil.isNotEmpty(voice_path)) {
				AudioPlayer.togglePlayback(
						activity.context, voice_path);
			} else {
				ToastUtils.showToast(activity.context, "播放语音文件失败");
			}
		}
	}

}

/*
 * Plays a doctor's voice note from the clicked view, whose tag must hold a DoctorVoice. When the
 * URL is non-empty the file is fetched on a new thread and saved under the app directory; an empty
 * URL does nothing.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.bean.DoctorVoice;
import com.raldenex.util.AppPaths;
import com.raldenex.util.StringUtil;

import java.io.File;

class VoicePlayClickListener3 implements View.OnClickListener {
	PatientDetailActivity activity;
	
	VoicePlayClickListener3(PatientDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DoctorVoice dv = (DoctorVoice) v.getTag();
		String voiceUrl = dv.getVoiceUrl();

		if (StringUtil.isNotEmpty(voiceUrl)) {
			// Only the file name part of voiceName is kept, so "a/b/x.amr" is saved as x.amr.
			String voiceName = new File(dv.getVoiceName()).getName();
			String savePath = AppPaths.APP_DIR + File.separator + voiceName;
			new Thread(new VoiceDownloadTask3(this, voiceUrl, savePath)).start();
		}

		
	}
}

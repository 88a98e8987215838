/*
 * Records microphone audio as AAC in an ADTS stream into a file under AppPaths.APP_DIR, keeping at
 * most one MediaRecorder at a time. startRecording creates it, release stops and frees it, and
 * getAmplitude reads the level in between.
 */
package com.raldenex.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;

public class VoiceRecorder {

	private Context context;
	private MediaRecorder recorder = null;
	private double amplitude = 0.0;
	String savePath = null;

	public VoiceRecorder(Context context) {
		this.context = context;
		savePath = AppPaths.APP_DIR;
	}

	public void release() {
		if (recorder != null) {
			recorder.setOnErrorListener(null);
			recorder.setPreviewDisplay(null);

			// stop throws when recording never started; the finally still releases and nulls the
			// recorder so a later start can create a new one.
			try {
				recorder.stop();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					recorder.release();
					recorder = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void startRecording(String voiceName) {

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

			// While a recorder exists this call does nothing, so release must run before the next
			// recording.
			if (recorder == null) {
				recorder = new MediaRecorder();
				recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

				recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
				recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

				String recordingPath = savePath + File.separator + voiceName;
				
				File recordingDest = new File(recordingPath);

				if (recordingDest.exists())
					recordingDest.delete();
				recordingDest.getParentFile().mkdirs();
				
				recorder.setOutputFile(recordingDest.getAbsolutePath());
				// The name and path are saved before prepare, so they point to the file even when
				// starting fails.
				PrefsHelper.putString(context, "voiceName", voiceName);
				PrefsHelper.putString(context, "path", recordingPath);
				try {
					recorder.prepare();
					recorder.start();
					amplitude = 0.0;
				} catch (Exception e) {
					e.printStackTrace();
					release();
				}
			}
		} else {
			ToastUtils.showToast(context, "检测到您的手机没有SD卡,将无法使用录音功能");
		}
	}

	public double getAmplitude() {
		if (recorder != null)
			return (recorder.getMaxAmplitude() / 2700.0);
		else
			return 0;
	}
}

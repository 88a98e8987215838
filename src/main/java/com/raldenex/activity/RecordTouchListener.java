/*
 * Press-and-hold recording: pressing starts a recording to a new timestamped file and releasing
 * stops it. The static lastSelectedPosition doubles as the state, with 1 meaning idle and 2
 * meaning recording, so a second press while recording does not start another.
 */
package com.raldenex.activity;

import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.raldenex.util.DateUtils;
import com.raldenex.util.FileUtils;
import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;

/**
 * 录音按钮长按监听
 * */
class RecordTouchListener implements View.OnTouchListener {

	RecordTouchListener(ModifyPatientDetailActivity ac){
		this.activity=ac;
	}

	final ModifyPatientDetailActivity activity;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int actionId = event.getAction();
		switch (actionId) {
		case MotionEvent.ACTION_DOWN:
			if (ModifyPatientDetailActivity.lastSelectedPosition == 1) {
				/**
				 * 判断手机存贮卡是否存在
				 * */
				boolean save_file_exist = Environment
						.getExternalStorageDirectory().exists();
				// Without external storage nothing is recorded and the state stays 1.
				if (!save_file_exist) {
					ToastUtils.showToast(
							activity.context,
							"检测到您的手机没有SD卡,将无法使用录音功能");
					return false;
				}
				String savePath = FileUtils.createTimestampFileName();
				activity.startRecording(savePath);
				ModifyPatientDetailActivity.lastSelectedPosition = 2;
			}
			break;
		case MotionEvent.ACTION_UP:
			// The release time is saved under "endTime" before the recording stops.
			PrefsHelper.putLong(activity.context, "endTime",
					DateUtils.currentTimeMillis());
			activity.stopRecording();
			ModifyPatientDetailActivity.lastSelectedPosition = 1;
			break;
		case MotionEvent.ACTION_MOVE:
			// Moves during a press leave the recording running.
			break;
		default:
			// Every other action is handled exactly like a release.
			PrefsHelper.putLong(activity.context, "endTime",
					DateUtils.currentTimeMillis());
			activity.stopRecording();
			ModifyPatientDetailActivity.lastSelectedPosition = 1;
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

}

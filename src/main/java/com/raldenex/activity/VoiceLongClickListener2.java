/*
 * A long press on a voice item opens a confirmation dialog for deleting the voice held in the
 * view's tag; cancel only closes the dialog, while confirm deletes the voice through the activity.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.bean.DoctorVoice;
import com.raldenex.widget.ConfirmDialog;

/**
 * 长按删除语音项
 * */
class VoiceLongClickListener2 implements View.OnLongClickListener {

	VoiceLongClickListener2(ModifyPatientDetailActivity a){
		this.activity=a;
	}
	
	final ModifyPatientDetailActivity activity;
	@Override
	public boolean onLongClick(View v) {
		final DoctorVoice voice = (DoctorVoice) v.getTag();
		final ConfirmDialog dialog = new ConfirmDialog(activity.context);
		dialog.setTitle("提示");
		dialog.setMessage("确认删除该文件吗?");
		dialog.setCancelText("取消");
		dialog.setConfirmText("确定");
		dialog.show();

		dialog.setCancelListener(new CancelClickListener(this,dialog));
		dialog.setConfirmListener(new DeleteVoiceClickListener(this,dialog,voice));

		// Returns false, reporting the long click as not consumed.
		return false;
	}

}

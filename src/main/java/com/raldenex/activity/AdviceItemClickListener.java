/*
 * Confirm button of the dialog shown after a doctor's-advice row is picked. It closes the dialog,
 * puts that row's DoctorAdviceBean into the activity's intent as "bean", and returns it to the
 * caller with result code 10.
 */
package com.raldenex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.raldenex.bean.DoctorAdviceBean;

/**
 * 选择医嘱条目后，确认按钮的监听事件
 * 
 */
class AdviceItemClickListener implements View.OnClickListener {
	AddDoctorAdviceActivity activity;
	AdapterView<?> adapterView;
	/**
	 * Index of the picked row in adapterView's adapter, captured when the dialog was opened.
	 */
	int position;
	AdviceItemClickListener(AddDoctorAdviceActivity activity, AdapterView<?> adapterView, int position) {
		this.activity = activity;
		this.adapterView = adapterView;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
		DoctorAdviceBean bean = (DoctorAdviceBean) adapterView.getAdapter().getItem(position);//点击对应的那条记录选择信息
		activity.intent.putExtra("bean", bean);
		activity.setResult(10, activity.intent);
		activity.finish();
	}		
}

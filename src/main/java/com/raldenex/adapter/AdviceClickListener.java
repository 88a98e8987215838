/*
 * Handles a tap on one advice row. It toggles the row's check box and stores the new state in the
 * adapter's checkedStates under this position. It then adds the advice to, or removes it from, the
 * adapter's selected list. Checking a new row is refused once ten advices are selected.
 */
package com.raldenex.adapter;

import android.view.View;

import com.raldenex.bean.DoctotUnimportAdvice;
import com.raldenex.util.ToastUtils;

class AdviceClickListener implements View.OnClickListener {
	final DoctorAdviceAdapter adapter;
	final AdviceViewHolder holder;
	final int position;
	final DoctotUnimportAdvice advice;

	AdviceClickListener(DoctorAdviceAdapter adapter,
			AdviceViewHolder holder, int position, DoctotUnimportAdvice advice) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
		this.advice = advice;
	}

	public void onClick(View v) {
		// The limit blocks only checking. With 10 or more selected and this box unchecked, a toast
		// is shown and nothing changes. Unchecking an already checked row always goes through.
		if(adapter.selected.size() >= 10 && !holder.checkBox.isChecked()){
			ToastUtils.showToast(adapter.context, "最多只能选择10条模板");
		}else{
			// The box is toggled first, so the isChecked() calls below read the new state.
			holder.checkBox.toggle();
			adapter.checkedStates.put(Integer.valueOf(this.position),
					Boolean.valueOf(this.holder.checkBox.isChecked()));
			if (this.holder.checkBox.isChecked()) {
				adapter.selected.add(advice);
			} else {
				adapter.selected.remove(advice);
			}
		}
	}
}

/*
 * Handles a tap on one option row. It toggles the check box and stores the new state in the
 * adapter's checkedStates at this position. It then adds the bean to, or removes it from,
 * selected. Finally it recolors the row to the highlight colour or white.
 */
package com.raldenex.adapter;

import android.graphics.Color;
import android.view.View;

import com.raldenex.bean.DoctorOptionBean;

class OptionClickListener implements View.OnClickListener {
	final DoctorOptionAdapter adapter;
	final DoctorOptionViewHolder holder;
	final int position;
	final DoctorOptionBean option;

	OptionClickListener(DoctorOptionAdapter adapter,
			DoctorOptionViewHolder holder, int position, DoctorOptionBean option) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
		this.option = option;
	}

	public void onClick(View v) {
		// Toggling first means every isChecked() call below sees the new state.
		holder.checkBox.toggle();
		adapter.checkedStates.put(Integer.valueOf(this.position),
				Boolean.valueOf(this.holder.checkBox.isChecked()));
		if (this.holder.checkBox.isChecked()) {
			adapter.selected.add(option);
		} else {
			adapter.selected.remove(option);
		}
		// Reads back the flag just stored, so the colour always follows the box's new state.
		if (((Boolean) adapter.checkedStates.get(Integer.valueOf(this.position)))
				.booleanValue()) {
			this.holder.root.setBackgroundColor(Color.parseColor("#cef3dc"));
		} else {
			this.holder.root.setBackgroundColor(Color.parseColor("#ffffff"));
		}
	}
}

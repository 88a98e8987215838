/*
 * Filter tabs of the review page. On every change each button is reset to grey, the checked one
 * turns white, and its index sets serviceLevel before loadRemarks reloads the list with that
 * filter.
 */
package com.raldenex.activity;

import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.raldenex.pifubao.R;

class RemarkTabCheckListener implements RadioGroup.OnCheckedChangeListener {
	MyRemarkAcitivity activity;
	
	RemarkTabCheckListener(MyRemarkAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// 选中的按钮文字变白，并按所选等级重新加载点评
		for (int i = 0; i < activity.serviceButtons.size(); i++) {
			activity.serviceButtons.get(i).setTextColor(
					activity.getResources().getColor(R.color.gray_normal));
			if (activity.serviceButtons.get(i).getId() == checkedId) {
				activity.serviceButtons.get(i).setTextColor(Color.WHITE);
				// The filter is chosen by index in serviceButtons, not by view id: 0 means all
				// (empty), 1 means "5", 2 means "3,4" and 3 means "1,2". The button list order
				// must match these cases.
				switch (i) {
				case 0:
					activity.serviceLevel = "";
					break;
				case 1:
					activity.serviceLevel = "5";
					break;
				case 2:
					activity.serviceLevel = "3,4";
					break;
				case 3:
					activity.serviceLevel = "1,2";
					break;

				default:
					break;
				}
			}
		}
		activity.loadRemarks();

	}
}

/*
 * Confirms the sorted order: it joins every detail into one string, each followed by CRLF, so A
 * and B give "A\r\nB\r\n". It stores that string in SkinApplication.token, then finishes both this
 * screen and the activity beneath it.
 */
package com.raldenex.activity;

import android.app.Activity;
import android.view.View;

import com.raldenex.application.SkinApplication;
import com.raldenex.bean.DoctorOptionBean;

import java.util.ArrayList;

class SortConfirmListener implements View.OnClickListener {

	SortConfirmListener(MoreSugSortActivity a){
		this.activity=a;
	}

	final MoreSugSortActivity activity;

	@Override
	public void onClick(View v) {
		ArrayList<DoctorOptionBean> list = activity.adapter.getItems();
		String suggestion = "";
		if (list != null) {
			for (int index = 0; index < list.size(); index++) {
				suggestion = suggestion + list.get(index).getDetail() + "\r\n";
			}

		}

		SkinApplication.token = suggestion;
		// The entry second from the top of the activity stack is the one below this screen, so the
		// stack must hold at least two entries.
		Activity pparent = (Activity) SkinApplication.getAppSettings()
				.getActivityStack()
				.get(SkinApplication.getAppSettings()
						.getActivityStack().size() - 2);
		pparent.finish();
		activity.finish();
	}

}

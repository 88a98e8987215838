/*
 * Opens the sorting screen with the adapter's selected suggestions passed as a parcelable list
 * under "sugsort". A null or empty selection shows a prompt instead and opens nothing.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

import com.raldenex.bean.DoctorOptionBean;
import com.raldenex.util.ToastUtils;

import java.util.ArrayList;

class SortClickListener implements View.OnClickListener {

	SortClickListener(MoreSugActivity a){
		this.activity=a;
	}

	final MoreSugActivity activity;

	@Override
	public void onClick(View v) {
		ArrayList<DoctorOptionBean> sugsort = activity.adapter.getSelected();
		if (sugsort == null || sugsort.size() == 0) {
			ToastUtils.showToast(activity, "请先选择详细意见");
		} else {
			Intent intent = new Intent(activity,
					MoreSugSortActivity.class);
			intent.putParcelableArrayListExtra("sugsort", sugsort);
			activity.startActivity(intent);
		}
	}

}

/*
 * Opens GetPicShowActivity for a tapped picture in ConsultDetailActivity. Every picture's URL goes
 * in the "urllist" extra and the tapped index in "position".
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.raldenex.pifubao.GetPicShowActivity;

import java.util.ArrayList;

class ConsultDetailItemClickListener implements AdapterView.OnItemClickListener {

	final ConsultDetailActivity activity;
	
	ConsultDetailItemClickListener(ConsultDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		
		Intent intent = new Intent(activity, GetPicShowActivity.class);
		
		ArrayList<String> arrayList = new ArrayList<>();
		
		// Each relative fileUrl gets the fixed server base as a prefix. Index i of the list
		// therefore still matches index i of activity.pictures, which keeps the passed position
		// valid.
		for (int i = 0; i < activity.pictures.size(); i++) {
			arrayList.add("http://api.clinic.example/YCYL/" + activity.pictures.get(i).getFileUrl());
		}
		
		intent.putStringArrayListExtra("urllist", arrayList);
		intent.putExtra("position", position);
		activity.startActivity(intent);
	}

}

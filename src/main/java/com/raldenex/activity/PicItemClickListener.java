/*
 * Opens the full-size picture viewer from the picture grid, passing every picture of the record
 * and the tapped position.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.raldenex.bean.PtDetailPicInfo;
import com.raldenex.pifubao.GetPicShowActivity;

import java.util.ArrayList;

/**
 * 点击查看大图
 * */
class PicItemClickListener implements AdapterView.OnItemClickListener {

	PicItemClickListener(ModifyPatientDetailActivity a){
		this.activity=a;
	}

	final ModifyPatientDetailActivity activity;
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity.context,
				GetPicShowActivity.class);
		ArrayList<String> urllist = new ArrayList<String>();
		// Each file URL gets the same base prefix, in picList order, so position indexes straight
		// into urllist; tapping the third of three pictures sends position 2.
		for (int i = 0; i < activity.picList.size(); i++) {
			String url = "http://api.service.example/YCYL/"
					+ ((PtDetailPicInfo) activity.picList.get(i)).getFileUrl();
			urllist.add(url);

		}
		intent.putStringArrayListExtra("urllist", urllist);
		intent.putExtra("position", position);
		activity.startActivity(intent);

	}

}

/*
 * Acts on a tapped child row of ConnectPerActivity's expandable list. A row whose operate value is
 * "1" is a phone entry: the number after the full-width colon is extracted and dialed with
 * ACTION_CALL. Any other row opens ConPerDeatailActivity with the row's content, detail and Id as
 * extras. Returning true marks the click as handled.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

class ConnectPerChildClickListener implements ExpandableListView.OnChildClickListener {

	final ConnectPerActivity activity;
	
	ConnectPerChildClickListener(ConnectPerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		
		String operate = activity.groups.get(groupPosition).getData()
				.get(childPosition).getOperate();
		if (operate.equals("1")) {
			String phoneNumber = activity.groups.get(groupPosition).getData()
					.get(childPosition).getContent();
			if (!TextUtils.isEmpty(phoneNumber)) {
				// indexOf returns -1 when the full-width colon is missing, so the whole string is
				// kept. For example, "Tel：010-1234" becomes "0101234" after the dashes are
				// removed.
				String callNumber = phoneNumber.substring(
						phoneNumber.indexOf("：") + 1).replace(
						"-", "").trim();
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callNumber));
				activity.startActivity(intent);
			}
		} else {
			Intent intent = new Intent(activity, ConPerDeatailActivity.class);
			intent.putExtra(
					"content",
					activity.groups.get(groupPosition).getData()
							.get(childPosition).getContent());
			intent.putExtra("detail", activity.groups.get(groupPosition)
					.getData().get(childPosition).getDataDetail());
			intent.putExtra(
					"Id",
					activity.groups.get(groupPosition).getData()
							.get(childPosition).getId());
			activity.startActivity(intent);
		}
		return true;
	}

}

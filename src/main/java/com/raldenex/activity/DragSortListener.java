/*
 * Applies a drag-and-drop reorder by removing the item and reinserting it; for example, [A,B,C]
 * with drop(0,2) gives [B,C] and then [B,C,A].
 */
package com.raldenex.activity;

import com.mobeta.android.dslv.DragSortListView;
import com.raldenex.bean.DoctorOptionBean;

class DragSortListener implements DragSortListView.DropListener {

	DragSortListener(MoreSugSortActivity a){
		this.activity=a;
	}

	final MoreSugSortActivity activity;

	@Override
	public void drop(int from, int to) {
		if (from != to) {
			DoctorOptionBean item = (DoctorOptionBean) activity.adapter
					.getItem(from);
			activity.adapter.removeItem(from);
			activity.adapter.addItem(item, to);
		}
	}

}

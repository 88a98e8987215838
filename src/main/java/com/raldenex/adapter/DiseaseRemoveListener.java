/*
 * Deletes the disease at the captured row position, redraws the adapter, then has the activity
 * refresh its list and take the updated diseases.
 */
package com.raldenex.adapter;

import android.view.View;

class DiseaseRemoveListener implements View.OnClickListener {
	final DiseaseAdapter adapter;
	final int position;

	DiseaseRemoveListener(DiseaseAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.diseases.remove(position);
		adapter.notifyDataSetChanged();
		adapter.activity.refreshDiseaseList();
		adapter.activity.setDiseases(adapter.diseases);
	}
}

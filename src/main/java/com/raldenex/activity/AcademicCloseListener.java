/*
 * Click handler that closes the given AcademicActivity by calling finish when its view is tapped.
 */
package com.raldenex.activity;

import android.view.View;

class AcademicCloseListener implements View.OnClickListener {
	final AcademicActivity activity;

	AcademicCloseListener(AcademicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

package com.raldenex.activity;

import android.view.View;

/** 返回 */
	class RecipeBackClickListener implements View.OnClickListener {

		RecipeBackClickListener(DoctorAdviceListener parent) {
			this.parent = parent;
		}

		/**
		 * Closes the activity's dialog first, then finishes the activity.
		 */
		public void onClick(View v) {
			parent.activity.dialog.dismiss();
			parent.activity.finish();
		}

		final DoctorAdviceListener parent;
	}

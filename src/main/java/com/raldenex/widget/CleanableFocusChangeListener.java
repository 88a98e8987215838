package com.raldenex.widget;

import android.view.View;

/**
 * Shows the clear icon of a focused CleanableEditText that holds text.
 */
class CleanableFocusChangeListener implements View.OnFocusChangeListener {

	final CleanableEditText editText;

	CleanableFocusChangeListener(CleanableEditText editText) {
		this.editText = editText;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		editText.setClearDrawableVisible(hasFocus && editText.getText().length() > 0);
	}
}

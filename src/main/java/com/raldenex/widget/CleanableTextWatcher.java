/*
 * Keeps the clear icon in step with the text: it shows on each edit that leaves text and hides
 * once the field is empty.
 */
package com.raldenex.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear icon of a CleanableEditText while it holds text.
 */
class CleanableTextWatcher implements TextWatcher {

	final CleanableEditText editText;

	CleanableTextWatcher(CleanableEditText editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Focus is not checked here, so typing into an unfocused field can still show the icon.
		editText.setClearDrawableVisible(s.length() > 0);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}

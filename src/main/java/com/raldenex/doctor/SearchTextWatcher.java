package com.raldenex.doctor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button of the case search while the search box holds text.
 */
class SearchTextWatcher implements TextWatcher {
    final DiscussFragment outer;

    SearchTextWatcher(DiscussFragment discussFragment) {
        this.outer = discussFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.outer.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}

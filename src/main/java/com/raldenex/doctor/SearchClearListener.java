package com.raldenex.doctor;

import android.view.View;
import android.view.View.OnClickListener;

class SearchClearListener implements OnClickListener {
    final DiscussFragment outer;

    SearchClearListener(DiscussFragment discussFragment) {
        this.outer = discussFragment;
    }

    @Override
    public void onClick(View v) {
        // The keyword is reset along with the text, and the clear button is hidden.
        this.outer.keyword = "";
        this.outer.searchInput.setText("");
        this.outer.clearButton.setVisibility(View.GONE);
    }
}

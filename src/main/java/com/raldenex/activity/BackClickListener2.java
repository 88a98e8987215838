/*
 * Click handler that finishes the CashDetailActivity it holds whenever its view is clicked.
 */
package com.raldenex.activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {

    final CashDetailActivity activity;

    BackClickListener2(CashDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Cancel row of the consult popup: it only dismisses the popup, and the activity it is given is
 * stored but not read.
 */
package com.raldenex.activity;

import android.view.View;

class PopupCancelListener implements View.OnClickListener {

    final ConsultDetailActivity activity;
    final ConsultMorePopupWindow popup;

    PopupCancelListener(ConsultMorePopupWindow popup, ConsultDetailActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}

/*
 * Dialog button handler for ConsultDetailActivity: it dismisses the dialog, then finishes the
 * activity, which closes the consult screen.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

class ConsultFinishDialogListener implements DialogInterface.OnClickListener {

    final ConsultDetailActivity activity;

    ConsultFinishDialogListener(ConsultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        di.dismiss();
        activity.finish();
    }
}

/*
 * Dialog button handler on ConsultDetailActivity: it dismisses the dialog and opens SignActivity
 * through ActivityNavigator, without finishing the consult screen here.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

import com.raldenex.util.ActivityNavigator;

class ConsultSignDialogListener implements DialogInterface.OnClickListener {

    final ConsultDetailActivity activity;

    ConsultSignDialogListener(ConsultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        di.dismiss();
        ActivityNavigator.startActivity(activity, SignActivity.class);
    }
}

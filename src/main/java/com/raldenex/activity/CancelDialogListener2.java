/*
 * Negative button of the empty-template prompt: it dismisses the dialog and finishes the
 * suggestions activity that raised it.
 */
package com.raldenex.activity;

import android.view.View;

import me.drakeet.materialdialog.MaterialDialog;

class CancelDialogListener2 implements View.OnClickListener {

	CancelDialogListener2(SugListResponseListener p,MaterialDialog d){
		parent=p;
		dialog=d;
	}

	final SugListResponseListener parent;
	final MaterialDialog dialog;
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		parent.activity.finish();
	}

}

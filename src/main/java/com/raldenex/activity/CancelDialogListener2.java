package com.raldenex.activity;

import android.view.View;

import lib.material.dialog.PromptDialog;

class CancelDialogListener2 implements View.OnClickListener {

	CancelDialogListener2(SugListResponseListener p,PromptDialog d){
		parent=p;
		dialog=d;
	}

	final SugListResponseListener parent;
	final PromptDialog dialog;
	
	@Override
	public void onClick(View v) {
		// Declining to add templates closes the list screen, which has nothing to show.
		dialog.dismiss();
		parent.activity.finish();
	}

}

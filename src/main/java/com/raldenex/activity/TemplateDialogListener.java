package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

import lib.material.dialog.PromptDialog;

class TemplateDialogListener implements View.OnClickListener {

	TemplateDialogListener(SugListResponseListener p,PromptDialog d){
		parent=p;
		dialog=d;
	}

	final SugListResponseListener parent;
	final PromptDialog dialog;
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(
				parent.activity, MyTemplateActivity.class);
		// sugitem 1 is passed to the template screen; this list stays open beneath it.
		intent.putExtra("sugitem", 1);
		parent.activity.startActivity(intent);
		
	}

}

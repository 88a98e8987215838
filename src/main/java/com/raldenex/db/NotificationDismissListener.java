/*
 * Dialog button handler that only dismisses the dialog; it clears no notifications and opens no
 * screen.
 */
package com.raldenex.db;

import android.content.DialogInterface;

class NotificationDismissListener implements DialogInterface.OnClickListener {
	
	final MyReceiver receiver;
	
	NotificationDismissListener(MyReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}

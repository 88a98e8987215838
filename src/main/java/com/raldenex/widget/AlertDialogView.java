package com.raldenex.widget;

import android.content.Context;
import android.view.View;

/**
 * 提示对话框: a title, a message and one "确定" button that runs the given listener.
 */
public class AlertDialogView extends ConfirmDialog {

	public AlertDialogView(Context context, String title, String message, View.OnClickListener listener) {
		super(context);
		setTitle(title);
		setMessage(message);
		negativeButton.setVisibility(View.GONE);
		setPositiveText("确定");
		setPositiveListener(listener);
	}
}

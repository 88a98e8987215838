/*
 * Builds a rounded white dialog in code, with a bold title, a message, and two buttons in a row
 * that share its width equally. Callers set the texts and click listeners after construction,
 * through either of two setter names that do the same thing. Clicks run only the listener given,
 * so the caller must dismiss the dialog in that listener.
 */
package com.raldenex.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 确认对话框: a title, a message and two buttons. The left button is the negative (cancel) one,
 * the right button the positive (confirm) one; each button does only what its listener does.
 */
public class ConfirmDialog extends Dialog {

	private final TextView titleView;
	private final TextView messageView;
	/**
	 * Package-private so subclasses such as AlertDialogView can hide the left button.
	 */
	final Button negativeButton;
	private final Button positiveButton;

	public ConfirmDialog(Context context) {
		super(context);
		// A window feature must be requested before setContentView, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		float density = context.getResources().getDisplayMetrics().density;
		// Padding of 16 dp in pixels, for example 32 px at density 2.
		int pad = (int) (16 * density);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.WHITE);
		background.setCornerRadius(8 * density);
		root.setBackground(background);
		// The dialog is at least 280 dp wide, whatever the texts are.
		root.setMinimumWidth((int) (280 * density));

		titleView = new TextView(context);
		// Text sizes are in sp, so they follow the user's font scale.
		titleView.setTextSize(18);
		titleView.setTypeface(Typeface.DEFAULT_BOLD);
		titleView.setTextColor(Color.BLACK);
		titleView.setGravity(Gravity.CENTER);
		titleView.setPadding(pad, pad, pad, 0);
		root.addView(titleView);

		messageView = new TextView(context);
		messageView.setTextSize(16);
		messageView.setTextColor(Color.DKGRAY);
		messageView.setGravity(Gravity.CENTER);
		messageView.setPadding(pad, pad, pad, pad);
		root.addView(messageView);

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		negativeButton = new Button(context);
		positiveButton = new Button(context);
		// Width 0 with weight 1 for both buttons splits the row in half.
		buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		root.addView(buttons);

		setContentView(root);
		// A transparent window background lets the rounded corners of root show instead of the
		// default square frame.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	/**
	 * Does the same as setTitle.
	 */
	public void setTitleText(String title) {
		titleView.setText(title);
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}

	public void setNegativeText(CharSequence text) {
		negativeButton.setText(text);
	}

	/**
	 * Does the same as setNegativeText.
	 */
	public void setCancelText(String text) {
		negativeButton.setText(text);
	}

	public void setPositiveText(CharSequence text) {
		positiveButton.setText(text);
	}

	/**
	 * Does the same as setPositiveText.
	 */
	public void setConfirmText(String text) {
		positiveButton.setText(text);
	}

	public void setNegativeListener(View.OnClickListener listener) {
		negativeButton.setOnClickListener(listener);
	}

	/**
	 * Does the same as setNegativeListener; this sets the button's click handler, unlike Dialog's
	 * own cancel listener.
	 */
	public void setCancelListener(View.OnClickListener listener) {
		negativeButton.setOnClickListener(listener);
	}

	public void setPositiveListener(View.OnClickListener listener) {
		positiveButton.setOnClickListener(listener);
	}

	/**
	 * Does the same as setPositiveListener.
	 */
	public void setConfirmListener(View.OnClickListener listener) {
		positiveButton.setOnClickListener(listener);
	}
}

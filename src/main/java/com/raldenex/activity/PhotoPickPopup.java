/*
 * Builds and at once shows a full-screen photo source popup over the given view: it hides the
 * keyboard, inflates popup_picture, slides its content up, and wires the camera, album and cancel
 * buttons to their listeners. Creating an instance is what displays it, so the caller needs no
 * separate show call. Each listener gets this popup and reaches RepubDissActivity through it.
 */
package com.raldenex.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class PhotoPickPopup extends PopupWindow {


	public PhotoPickPopup(RepubDissActivity activity, Context context, View view) {
		super();
		this.activity = activity;
		// Hides the keyboard first.
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
		// The layout is inflated with the passed context, while the keyboard service comes from
		// the activity.
		View contextView = View.inflate(context, com.raldenex.pifubao.R.layout.popup_picture, null);
		LinearLayout content = (LinearLayout) contextView.findViewById(com.raldenex.pifubao.R.id.layout_content);
		content.startAnimation(AnimationUtils.loadAnimation(context, com.raldenex.pifubao.R.anim.popup_transturn_up_from_bottom));
		// The popup covers the screen.
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// An empty background drawable together with focusable and outside-touchable lets a touch
		// outside the content dismiss the popup.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(contextView);
		// The popup is shown before the buttons get listeners, which is fine because no click can
		// arrive within the constructor.
		showAtLocation(view, 80, 0, 0);
		Button bt1 = (Button) contextView.findViewById(com.raldenex.pifubao.R.id.popup_item_camera);
		Button bt2 = (Button) contextView.findViewById(com.raldenex.pifubao.R.id.popup_item_album);
		Button bt3 = (Button) contextView.findViewById(com.raldenex.pifubao.R.id.popup_item_cancel);
		// Camera calls the activity's openCamera, album starts TestPicActivity, and cancel only
		// dismisses.
		bt1.setOnClickListener(new PopupCameraClickListener(this, activity));
		bt2.setOnClickListener(new PopupAlbumClickListener(this, activity));
		bt3.setOnClickListener(new PopupCancelClickListener2(this, activity));
	}

	final RepubDissActivity activity;
}

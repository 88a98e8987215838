/*
 * Builds and at once shows a full-screen chooser popup at the bottom of the anchor's window. Its
 * three buttons take a photo, open TestPicActivity, or cancel. Constructing the popup is enough to
 * display it, and the shown callers do not keep the instance.
 */
package com.raldenex.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.raldenex.pifubao.R;

public class SelectPopupWindow extends PopupWindow {

	final PublishedActivity activity;

	public SelectPopupWindow(PublishedActivity activity,Context ctx, View anchor) {
		this.activity = activity;
		View m_appView = View.inflate(ctx, R.layout.published_selectphoto, null);
		// The same animation is loaded and run on both the root view and its inner layout.
		m_appView.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.published_selectphone_anim));
		LinearLayout layout = (LinearLayout) m_appView.findViewById(R.id.linear_lten);
		layout.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.published_selectphone_anim));
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.MATCH_PARENT);
		// The BitmapDrawable background, together with focusable and outside-touchable, lets an
		// outside touch dismiss the popup.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setContentView(m_appView);
		// The popup is shown before the buttons are wired. This still works because the listeners
		// attach to the same view instances that are now on screen.
		this.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);

		Button publish = (Button) m_appView.findViewById(R.id.button_sele_first);
		Button albume = (Button) m_appView.findViewById(R.id.button_sele_second);
		Button cancel = (Button) m_appView.findViewById(R.id.button_sele_last);

		publish.setOnClickListener(new SelectPopupPublishClickListener(this,activity));
		albume.setOnClickListener(new SelectPopupTestPicClickListener(this,activity));
		cancel.setOnClickListener(new SelectPopupCancelClickListener(this,activity));
	}

}

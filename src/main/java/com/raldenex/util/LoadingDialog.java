/*
 * Keeps one static loading Dialog: showLoading builds and shows a new one with a progress wheel,
 * and dismissLoading closes whichever was shown last. A second showLoading overwrites the
 * reference, so only the newest dialog can be closed here.
 */
package com.raldenex.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.raldenex.pifubao.ProgressWheel;
import com.raldenex.pifubao.R;

public class LoadingDialog {

	public static Dialog loadingDialog;

	//关闭进度条
	public static void dismissLoading() {
		if (loadingDialog != null)
			loadingDialog.dismiss();
	}
	
	//显示进度条
	public static void showLoading(final Context context) {
		View view = View.inflate(context, R.layout.view_loading, null);
		RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
		ProgressWheel mWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
		relativeLayout.setAlpha(0.3f);
		loadingDialog = new Dialog(context, R.style.dialog);
		loadingDialog.setContentView(relativeLayout);
		loadingDialog.setCanceledOnTouchOutside(false);
		mWheel.setBarColor(context.getResources().getColor(R.color.light_blue));
		// The context must be an Activity for this cast; the radius is 30 times the value from
		// ActivityUtil.getDensity, e.g. 60 when it returns 2.0.
		mWheel.setCircleRadius((int)(30*ActivityUtil.getDensity((Activity)context)));
		loadingDialog.show();
	}
}

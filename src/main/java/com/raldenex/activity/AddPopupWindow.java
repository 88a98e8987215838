/*
 * Full-screen popup offering three actions for a patient record. The constructor builds the
 * window, wires it and shows it at once, so constructing one is enough to display it. Each row's
 * listener receives this window, so it can dismiss it, and the owning activity, whose order and
 * detail state the actions read.
 */
package com.raldenex.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.raldenex.pifubao.R;

/**
 * 追诊窗口
 * */
public class AddPopupWindow extends PopupWindow {
	
	final ModifyPatientDetailActivity activity;

	@SuppressWarnings("deprecation")
	public AddPopupWindow(ModifyPatientDetailActivity a, Context context, View view) {
		this.activity=a;
		View contentView = View.inflate(context, R.layout.popup_dialog, null);
		LinearLayout layout = (LinearLayout) contentView
				.findViewById(R.id.mymsg_ll);
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.invite_sug_show);// 获取动画文件
		layout.startAnimation(animation);// 将动画文件赋予布局

		LinearLayout ll_leavemsg = (LinearLayout) contentView
				.findViewById(R.id.ll_leavemsg);// 咨询复诊
		LinearLayout ll_addsug = (LinearLayout) contentView
				.findViewById(R.id.ll_addsug);// 撰写意见
		LinearLayout cancel_ll = (LinearLayout) contentView
				.findViewById(R.id.cancel_ll);// 取消弹出框
		ll_leavemsg.setOnClickListener(new LeaveMsgClickListener(this,a));

		ll_addsug.setOnClickListener(new AddAdviceClickListener(this,a));

		cancel_ll.setOnClickListener(new PopupCancelClickListener(this,a));

		// 设置弹出窗体的宽
		setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		setHeight(LayoutParams.MATCH_PARENT);
		// A background drawable is set so the focusable, outside-touchable window can be closed by
		// touches outside its content.
		setBackgroundDrawable(new BitmapDrawable());
		// 设置弹出窗体可点击
		setFocusable(true);
		setOutsideTouchable(true);
		// 设置弹出窗体的View
		setContentView(contentView);
		// Shown last, after the size, flags and content are set, anchored below the given view.
		showAsDropDown(view);
	}

}

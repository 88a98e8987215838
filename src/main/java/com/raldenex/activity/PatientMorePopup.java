/*
 * Builds and shows the "more" popup of the patient detail page, covering the screen below the
 * given anchor. Its rows are shown or hidden from the activity's detailInfo, so the patient detail
 * must be loaded before the popup is created. Each row gets a listener that holds both this popup
 * and the activity.
 */
package com.raldenex.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.raldenex.pifubao.R;

public class PatientMorePopup extends PopupWindow {
	PatientDetailActivity activity;
	public PatientMorePopup(final PatientDetailActivity activity, Context context, View parent) {
		this.activity = activity;
		View view = View.inflate(context, R.layout.popup_ptdetail_more, null);
		LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup_patientdetail);
		ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));
		LinearLayout leaveMsg = (LinearLayout) view.findViewById(R.id.layout_leavemsg);
		LinearLayout rpDiss = (LinearLayout) view.findViewById(R.id.layout_repubdiss);
		LinearLayout saveTpLayout = (LinearLayout) view.findViewById(R.id.layout_save_template);
		LinearLayout layoutCancle = (LinearLayout) view.findViewById(R.id.layout_cancel);
		View tpDivider = (View) view.findViewById(R.id.view_tp_divider);
		LinearLayout modifyPatientLayout = (LinearLayout) view.findViewById(R.id.pop_modify_ptinfo);
		
		// The modify-patient row appears only when drugstatus is "0"; any other value, including
		// null, hides it.
		if ("0".equals(activity.detailInfo.getDrugstatus())) {
			modifyPatientLayout.setVisibility(View.VISIBLE);
		} else {
			modifyPatientLayout.setVisibility(View.GONE);
		}
		layoutCancle.setOnClickListener(new PopupDismissListener(this, activity));//pop取消键监听事件
		// The save-template row and its divider are shown or hidden together, only for useTemplate
		// "0", so the divider never stands alone.
		if ("0".equals(activity.detailInfo.getuseTemplate())) {
			saveTpLayout.setVisibility(View.VISIBLE);
			tpDivider.setVisibility(View.VISIBLE);
		} else {
			saveTpLayout.setVisibility(View.GONE);
			tpDivider.setVisibility(View.GONE);
		}
		saveTpLayout.setOnClickListener(new PopupTemplateClickListener(this, activity));
		leaveMsg.setOnClickListener(new LeaveMsgClickListener2(this, activity));
		rpDiss.setOnClickListener(new RepubDissClickListener(this, activity));
		modifyPatientLayout.setOnClickListener(new ModifyPatientClickListener(this, activity));//进入修改患者 信息 的页面
		
		// The popup is full size, has a background drawable, and is focusable and
		// outside-touchable; together these let a touch outside the content or the back key
		// dismiss it, and the background drawable is what makes outside touches work on older
		// Android versions.
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
		setContentView(view);
		// Shown from inside the constructor, so creating a PatientMorePopup also displays it.
		showAsDropDown(parent);
	}
}

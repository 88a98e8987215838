package com.raldenex.pifubao;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.raldenex.widget.FlowLayout;

/**
 * 流式RadioGroup: its children wrap to a new row when the width is used up, and its RadioButtons
 * stay mutually exclusive.
 */
public class FlowRadioGroup extends RadioGroup {

	public FlowRadioGroup(Context context) {
		super(context);
	}

	public FlowRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i).getVisibility() != GONE) {
				measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
			}
		}
		int[] size = FlowLayout.flowSize(this, widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(size[0], size[1]);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		FlowLayout.flow(this, r - l - getPaddingLeft() - getPaddingRight(), true);
	}
}

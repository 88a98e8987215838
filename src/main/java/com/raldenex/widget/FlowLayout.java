package com.raldenex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局: children are placed left to right and wrap to a new row when the width is used up.
 * Child margins are kept.
 */
public class FlowLayout extends ViewGroup {

	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i).getVisibility() != GONE) {
				measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
			}
		}
		int[] size = flowSize(this, widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(size[0], size[1]);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		flow(this, r - l - getPaddingLeft() - getPaddingRight(), true);
	}

	/** The measured size of a flow of the group's measured children, within the width the spec gives. */
	public static int[] flowSize(ViewGroup group, int widthMeasureSpec, int heightMeasureSpec) {
		int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: MeasureSpec.getSize(widthMeasureSpec) - group.getPaddingLeft() - group.getPaddingRight();
		int[] size = flow(group, maxWidth, false);
		return new int[] {resolveSize(size[0] + group.getPaddingLeft() + group.getPaddingRight(), widthMeasureSpec),
				resolveSize(size[1] + group.getPaddingTop() + group.getPaddingBottom(), heightMeasureSpec)};
	}

	/**
	 * Runs the group's measured children left to right, wrapping to a new row past maxWidth; places them
	 * when place is true. Returns the width used and the height.
	 */
	public static int[] flow(ViewGroup group, int maxWidth, boolean place) {
		int x = 0, y = 0, lineHeight = 0, usedWidth = 0;
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			if (x > 0 && x + w > maxWidth) {
				y += lineHeight;
				x = 0;
				lineHeight = 0;
			}
			if (place) {
				int left = group.getPaddingLeft() + x + lp.leftMargin;
				int top = group.getPaddingTop() + y + lp.topMargin;
				child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			}
			x += w;
			lineHeight = Math.max(lineHeight, h);
			usedWidth = Math.max(usedWidth, x);
		}
		return new int[] {usedWidth, y + lineHeight};
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {
		return new MarginLayoutParams(p);
	}

	@Override
	protected boolean checkLayoutParams(LayoutParams p) {
		return p instanceof MarginLayoutParams;
	}
}

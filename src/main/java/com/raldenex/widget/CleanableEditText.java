/*
 * EditText whose right compound drawable acts as a clear button: tapping that area empties the
 * text, and the icon is hidden while the field is blank. Focus and text-change listeners attached
 * in init decide when setClearDrawableVisible shows the icon. The class also builds a one-second
 * shake animation.
 */
package com.raldenex.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

public class CleanableEditText extends EditText {
	/**
	 * 删除按钮的引用
	 */
	private Drawable clearDrawable;
	 boolean clearPending;
	
	public CleanableEditText(Context context) {
		super(context);
		
		init();
	}

	public CleanableEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public CleanableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	//初始化，获得删除按钮的引用
	private void init() {
		// Index 2 is the right drawable. It is saved before being hidden so it can be restored
		// later; if the layout sets none, no clear icon ever appears.
		clearDrawable = getCompoundDrawables()[2];
		setOnFocusChangeListener(new CleanableFocusChangeListener(this));
		addTextChangedListener(new CleanableTextWatcher(this));
		//默认设置隐藏图标
		setClearDrawableVisible(false);
	}
	/**
	 * 创建一个抖动动画
	 * @param counts 1秒钟内抖动多少次
	 */
	public Animation createShakeAnimation(int counts) {
		// Moves up to 10px right and down, and the CycleInterpolator repeats that swing counts
		// times within the 1000 ms duration.
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 10);
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(1000);
		return translateAnimation;
	}
	/**
	 * 设置晃动动画
	 */
	public void setShakeAnimation(){
		this.setAnimation(this.createShakeAnimation(5));
	}
	/**
	 * 当手指松开的时候，如果在“删除区域”里，就清空文本
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// The hit area lies over the right drawable. For example, with width 300, total right
			// padding 60 and right padding 10, a release with x between 240 and 290 clears the
			// text.
			boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight())) &&
					(event.getX() < (getWidth() - getPaddingRight()));
			if (isInnerWidth) {
				setText("");
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(event);
	}
	/**
	 * 设置清除图标的显示与隐藏，调用
	 * setCompoundDrawables为EditText绘制上去
	 */
	protected void setClearDrawableVisible(boolean visible) {
		Drawable rightDrawable;
		// The icon is shown whenever the trimmed text is non-empty, so passing false hides it only
		// for blank or whitespace-only text.
		if (visible||!TextUtils.isEmpty(getText().toString().trim())) {
			rightDrawable = clearDrawable;
		} else {
			rightDrawable = null;
		}
		setCompoundDrawables(
				getCompoundDrawables()[0],
				getCompoundDrawables()[1],
				rightDrawable,
				getCompoundDrawables()[3]);
	}

}

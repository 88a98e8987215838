/*
 * Text view that counts up to a number. setNumber stores the target and picks a starting point,
 * and beginRise starts a ValueAnimator. Its update listener writes each value into the text and
 * clears animationState on the last frame, so a new rise is refused only while one is running.
 */
package com.raldenex.pifubao;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

public class RiseNumberTextView extends TextView {

    /**
     * The largest value that has 1, 2, 3 and more digits; the final Integer.MAX_VALUE keeps the
     * loop in digitCount from running off the end.
     */
    final static int[] digitThresholds = new int[] {9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, Integer.MAX_VALUE};

    private float targetValue;
    private float startValue;

    private long duration = 1500;

    DecimalFormat decimalFormat = new DecimalFormat("##0.00");

    OnEndListener endListener = null;

    // 状态值。0:未开始；1:进行中
    int animationState = 0;

    // 参数是int还是float的。1表示int，2表示float
    private int animationMode = 2;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor, the one used when inflating from layouts, applies the gray colour
        // and the size of 30.
        setTextColor(context.getResources().getColor(R.color.text_gray));
        setTextSize(30);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Counts decimal digits by finding the first threshold not below the value: 1234 passes 9, 99
     * and 999, then stops at 9999 (index 3) and returns 4. Zero and negatives return 1.
     */
    static int digitCount(int value) {
        int i = 0;
        while(value > digitThresholds[i]) {
            i++;
        }
        return i+1;
    }

    private void animateFloat() {
        android.animation.ValueAnimator am = android.animation.ValueAnimator.ofFloat(startValue, targetValue);
        am.setDuration(duration);
        am.addUpdateListener(new RiseFloatUpdateListener( this));
        am.start();
    }

    private void animateInt() {
        android.animation.ValueAnimator am = android.animation.ValueAnimator.ofInt((int) startValue, (int) targetValue);
        am.setDuration(duration);
        am.addUpdateListener(new RiseIntUpdateListener(this));
        am.start();
    }

    public void setNumber(float target) {
        targetValue = target;
        animationMode = 2;
        // Above 1000 the count covers one step of the leading digit: 5678 has 4 digits, so it
        // starts at 5678 - 1000 = 4678. Otherwise it starts at half, so 800 starts at 400.
        if (target > 1000) {
            startValue = target - (float) Math.pow(10, digitCount((int) target) - 1);
        } else {
            startValue = target / 2;
        }
    }

    public boolean isAnimating() {
        return animationState == 1;
    }

    public void beginRise() {
        if (!isAnimating()) {
            animationState = 1;
            if (animationMode == 1) {
                animateInt();
            } else {
                animateFloat();
            }
        }
    }

    protected void onFinishInflate() {
        super.onFinishInflate();

        // Float updates format with this. 3.5 shows as "3.50". It is also set where the field is
        // declared, so views created in code have it too.
        decimalFormat = new DecimalFormat("##0.00");
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOnEndListener(OnEndListener l) {
        this.endListener = l;
    }

}

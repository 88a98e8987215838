/*
 * TextView that draws a rounded rectangle border in the blue_normal color over its text. Stroke
 * width and corner radius default to 0.5dp and 2dp and can be overridden through the
 * BorderTextView styleable attributes. The constructor also fills in default padding so the text
 * keeps a gap from the border.
 */
package com.raldenex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.app.raldenex.R;

/**
 * 自定义边框圆角矩形 View
 *
 */
public class BorderTextView extends TextView {

    /**
     * 画笔
     */
    private Paint paint;

    /**
     * 绘制区域
     */
    private RectF rect;

    /**
     * 圆角半径
     */
    private int cornerRadius;

    /**
     * 边框宽度
     */
    private int strokeWidth;

    public BorderTextView(Context context) {

        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public BorderTextView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        this.paint = new Paint();

        // 设置默认边框宽度 0.5dp
        this.strokeWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0.5f, context.getResources()
                        .getDisplayMetrics());
        // 设置默认边框圆角半径 2dp
        this.cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, context.getResources().getDisplayMetrics());

        // 获取属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BorderTextView);
        // Indexes 0 and 1 are read by position, so they depend on the attribute order in the
        // BorderTextView styleable. The computed defaults apply when an attribute is absent.
        this.strokeWidth = typedArray.getDimensionPixelSize(0, this.strokeWidth);
        this.cornerRadius = typedArray.getDimensionPixelSize(1, this.cornerRadius);
        typedArray.recycle();

        // 初始化绘制区域
        this.rect = new RectF();

        // 初始化内边距
        int pl = getPaddingLeft();
        int pr = getPaddingRight();
        int pt = getPaddingTop();
        int pb = getPaddingBottom();
        // Only sides whose padding is exactly 0 get the default of 4dp horizontally and 2dp
        // vertically; for example, at density 2.0 a zero left padding becomes 8px.
        pl = pl == 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()) : getPaddingLeft();
        pr = pr == 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics()) : getPaddingRight();
        pt = pt == 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics()) : getPaddingTop();
        pb = pb == 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics()) : getPaddingBottom();
        setPadding(pl, pt, pr, pb);
    }

    /**
     * 绘制文字后再绘制边框
     *
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // The text is drawn first, so the border paints over any text that reaches the edges.
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(getResources().getColor(R.color.blue_normal));
        // 一半在内，一半在外，所以上下左右要缩小一半
        rect.left = rect.top = 0.5f * strokeWidth;
        // For example, a 2px stroke on a 100px-wide view gives left 1 and right 99, so the outer
        // edge of the stroke lands exactly on 0 and 100.
        rect.right = getMeasuredWidth() - 0.5f * strokeWidth;
        rect.bottom = getMeasuredHeight() - 0.5f * strokeWidth;
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

}

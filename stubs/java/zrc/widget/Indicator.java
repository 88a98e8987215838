package zrc.widget;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.TextView;

/**
 * Part of the stand-in for the ZrcListView library: the row under the header and footer, a line
 * of text with a dot, folded away while it has nothing to say.
 */
class Indicator extends TextView {

    Indicator(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setCompoundDrawablePadding(pad / 2);
        show(null);
    }

    /** Shows the text, or folds the row to no height when it is null. */
    void show(CharSequence text) {
        setText(text);
        int height = text == null ? 0 : AbsListView.LayoutParams.WRAP_CONTENT;
        if (getLayoutParams() == null) {
            setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        } else {
            // the same params: the list keeps them marked as a header or footer, never recycled as a row
            getLayoutParams().height = height;
            requestLayout();
        }
    }

    void setDotColor(int color) {
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        ShapeDrawable dot = new ShapeDrawable(new OvalShape());
        dot.getPaint().setColor(color);
        dot.setBounds(0, 0, size, size);
        setCompoundDrawables(dot, null, null, null);
    }
}

package zrc.widget;

import android.content.Context;

/**
 * Stand-in for the ZrcListView library's footer (SimpleFooter; no registry serves the library):
 * it offers to load more and tells that loading is under way.
 */
public class SimpleFooter extends Indicator {

    public SimpleFooter(Context context) {
        super(context);
    }

    /** Colour of the dot (the library's circle). */
    public void setCircleColor(int color) {
        setDotColor(color);
    }
}

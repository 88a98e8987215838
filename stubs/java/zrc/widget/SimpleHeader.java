package zrc.widget;

import android.content.Context;

/**
 * Stand-in for the ZrcListView library's header (SimpleHeader; no registry serves the library):
 * it tells that a refresh is under way and how it ended.
 */
public class SimpleHeader extends Indicator {

    public SimpleHeader(Context context) {
        super(context);
    }

    /** Colour of the dot (the library's circle). */
    public void setCircleColor(int color) {
        setDotColor(color);
    }
}

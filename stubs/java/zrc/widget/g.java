package zrc.widget;

import android.content.Context;

/**
 * Stand-in for the ZrcListView library's header (SimpleHeader; no registry serves the library):
 * it tells that a refresh is under way and how it ended.
 */
public class g extends Indicator {

    public g(Context context) {
        super(context);
    }

    /** Text colour. */
    public void a(int color) {
        setTextColor(color);
    }

    /** Colour of the dot (the library's circle). */
    public void b(int color) {
        setDotColor(color);
    }
}

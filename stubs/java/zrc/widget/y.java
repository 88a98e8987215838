package zrc.widget;

import android.view.View;

/**
 * Stand-in for the ZrcListView library's item click listener (OnItemClickListener; no registry
 * serves the library). The position counts the adapter's items, headers left out.
 */
public interface y {
    void a(ZrcListView parent, View view, int position, long id);
}

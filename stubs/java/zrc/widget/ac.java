package zrc.widget;

/**
 * Stand-in for the ZrcListView library's start listener (OnStartListener; no registry serves the
 * library): a() is called when a refresh or a load-more starts.
 */
public interface ac {
    void a();
}

package com.raldenex.pifubao.listview;

/**
 * The same two calls as OnLoadListener, under the list's own name.
 */
public interface WaterDropListViewListener extends OnLoadListener {
}

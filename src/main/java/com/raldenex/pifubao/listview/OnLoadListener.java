package com.raldenex.pifubao.listview;

/**
 * What WaterDropListView asks of its owner: a pull down past the water drop refreshes, a pull up
 * at the end (or a tap on the footer) loads the next page.
 */
public interface OnLoadListener {

	public void onRefresh();

	public void onLoadMore();
}

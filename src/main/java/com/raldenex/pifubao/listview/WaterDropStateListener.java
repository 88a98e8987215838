/*
 * Callback interface that receives a header's new state together with the state it left.
 */
package com.raldenex.pifubao.listview;

public interface WaterDropStateListener {

	//监听状态
	public abstract void onStateChanged(WaterDropListViewHeader.STATE state,
										WaterDropListViewHeader.STATE state_prev);
}

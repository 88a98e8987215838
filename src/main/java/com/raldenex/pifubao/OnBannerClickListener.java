/*
 * Callback that receives the index of the clicked banner item.
 */
package com.raldenex.pifubao;

public interface OnBannerClickListener {
	public void onItemClick(int position);
}

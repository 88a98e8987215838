/*
 * Holds a cash row's three text views, stored as that row's tag.
 */
package com.raldenex.pifubao;

import android.widget.TextView;

class CashViewHolder {
	public TextView dateView;
	public TextView timeView;
	public TextView contentView;
}

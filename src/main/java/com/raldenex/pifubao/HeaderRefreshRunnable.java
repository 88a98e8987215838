/*
 * Runnable that, when run, calls refreshComplete on the pull-to-refresh frame layout it holds,
 * which ends that layout's refresh state.
 */
package com.raldenex.pifubao;

import in.srain.cube.views.ptr.PtrFrameLayout;

class HeaderRefreshRunnable implements Runnable {

	final PtrMDHeader header;
	final PtrFrameLayout layout;
	
	HeaderRefreshRunnable(PtrMDHeader header, PtrFrameLayout layout) {
		this.header = header;
		this.layout = layout;
	}
	
	@Override
	public void run() {
		layout.refreshComplete();
	}

}

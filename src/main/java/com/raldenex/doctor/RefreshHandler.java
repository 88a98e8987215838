/*
 * Pull-to-refresh callbacks for HomeFragment. A pull is allowed only when the library's default
 * check says the content can be pulled down. A started refresh posts RefreshRunnable on
 * owner.handler after 1000 ms.
 */
package com.raldenex.doctor;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class RefreshHandler implements PtrHandler {
    final HomeFragment owner;

    RefreshHandler(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        owner.handler.postDelayed(new RefreshRunnable(this), 1000);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}

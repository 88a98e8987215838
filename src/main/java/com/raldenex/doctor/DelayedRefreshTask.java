/*
 * Runnable posted by PtrRefreshHandler; when it runs, it reloads the subject news banner and list
 * from page one.
 */
package com.raldenex.doctor;

class DelayedRefreshTask implements Runnable {
    final PtrRefreshHandler outer;

    DelayedRefreshTask(PtrRefreshHandler ptrRefreshHandler) {
        this.outer = ptrRefreshHandler;
    }

    @Override
    public void run() {
        this.outer.outer.refreshData();
    }
}

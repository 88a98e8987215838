/*
 * Runnable posted one second after a discussion pull-to-refresh begins; when it runs, it clears
 * and reloads the list from page one.
 */
package com.raldenex.doctor;

class DiscussDelayedRefreshTask implements Runnable {
    final DiscussPtrHandler outer;

    DiscussDelayedRefreshTask(DiscussPtrHandler discussPtrHandler) {
        this.outer = discussPtrHandler;
    }

    @Override
    public void run() {
        this.outer.outer.refreshData();
    }
}

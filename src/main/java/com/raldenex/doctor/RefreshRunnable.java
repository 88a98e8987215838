/*
 * Runnable that calls loadClassroomData on the HomeFragment behind its RefreshHandler.
 */
package com.raldenex.doctor;

class RefreshRunnable implements Runnable {
    final RefreshHandler owner;

    RefreshRunnable(RefreshHandler refreshHandler) {
        owner = refreshHandler;
    }

    @Override
    public void run() {
        owner.owner.loadClassroomData();
    }
}

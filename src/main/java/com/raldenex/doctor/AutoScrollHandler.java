/*
 * Runs the banner auto-scroll loop. Each message advances owner.viewPager by one page and then
 * posts SendMessageTask after 3000 ms, which sends the next message, so one message keeps the
 * cycle going.
 */
package com.raldenex.doctor;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
    final HomeFragment2 owner;

    AutoScrollHandler(HomeFragment2 homeFragment2) {
        owner = homeFragment2;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        owner.viewPager.setCurrentItem(owner.viewPager.getCurrentItem() + 1);
        owner.autoScrollHandler.postDelayed(new SendMessageTask(owner), 3000);
    }
}

/*
 * Drives banner auto-scroll: each scroll message moves the BannerLayout's pager one page forward
 * with animation and re-posts itself after the banner's interval, forming a self-repeating loop.
 */
package com.raldenex.pifubao;

import android.os.Handler;
import android.os.Message;

class BannerHandler implements Handler.Callback {

    final BannerLayout banner;

    BannerHandler(BannerLayout banner) {
        super();
        this.banner = banner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == banner.scrollMessage) {
            // With no items the message is not sent again, so the loop stops.
            if (banner.itemCount > 0) {
                banner.viewPager.setCurrentItem(banner.viewPager.getCurrentItem() + 1, true);
                banner.handler.sendEmptyMessageDelayed(banner.scrollMessage, banner.interval);

            }
        }
        return false;
    }

}

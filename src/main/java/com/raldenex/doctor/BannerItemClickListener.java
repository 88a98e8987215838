/*
 * Opens the tapped banner's page. The clicked position indexes owner.subjects, and that entry's
 * title and url become the title and loadurl extras of a SimpleH5Activity intent started from
 * owner.context.
 */
package com.raldenex.doctor;

import android.content.Intent;

import com.raldenex.activity.SimpleH5Activity;
import com.raldenex.pifubao.OnBannerClickListener;

class BannerItemClickListener implements OnBannerClickListener {
    final HomeFragment owner;

    BannerItemClickListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(owner.context, SimpleH5Activity.class);
        intent.putExtra("title", owner.subjects.get(position).getTitle());
        intent.putExtra("loadurl", owner.subjects.get(position).getUrl());
        owner.context.startActivity(intent);
    }
}

/*
 * Opens an in-app web page for a tapped banner slide. The slide position indexes the fragment's
 * subjects list, and that entry's title and url fill the fragment's shared intent before the
 * intent is started.
 */
package com.raldenex.doctor;

import com.raldenex.activity.SimpleH5Activity;
import com.raldenex.bean.SubjectBean;
import com.raldenex.pifubao.OnBannerClickListener;

class BannerClickListener implements OnBannerClickListener {
    final SubjectNewsFragment outer;

    BannerClickListener(SubjectNewsFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onItemClick(int position) {
        this.outer.intent.setClass(this.outer.getActivity(), SimpleH5Activity.class);
        this.outer.intent.putExtra("title", ((SubjectBean) this.outer.subjects.get(position)).getTitle());
        this.outer.intent.putExtra("loadurl", ((SubjectBean) this.outer.subjects.get(position)).getUrl());
        this.outer.startActivity(this.outer.intent);
    }
}

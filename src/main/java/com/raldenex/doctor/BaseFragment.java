package com.raldenex.doctor;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.analytics.agent.PushAliasSetter;

public abstract class BaseFragment extends Fragment {
    public String tag;

    @Override
    public void c(Bundle outState) {
        super.c(outState);

        // Each subclass reports under its own fully qualified class name; tag stays null until c
        // has run.
        tag = this.getClass().getName();
    }

    // start tracking this fragment as a page
    @Override
    public void j() {
        super.j();
        PushAliasSetter.onPageStart(tag);
    }

    // stop tracking this fragment as a page
    @Override
    public void k() {
        super.k();
        PushAliasSetter.onPageEnd(tag);
    }
}

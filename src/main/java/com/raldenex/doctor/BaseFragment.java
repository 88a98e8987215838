package com.raldenex.doctor;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.analytics.agent.PushAliasSetter;

public abstract class BaseFragment extends Fragment {
    public String tag;

    @Override
    public void onCreate(Bundle outState) {
        super.onCreate(outState);

        // Each subclass reports under its own fully qualified class name; tag stays null until
        // onCreate has run.
        tag = this.getClass().getName();
    }

    // start tracking this fragment as a page
    @Override
    public void onResume() {
        super.onResume();
        PushAliasSetter.onPageStart(tag);
    }

    // stop tracking this fragment as a page
    @Override
    public void onPause() {
        super.onPause();
        PushAliasSetter.onPageEnd(tag);
    }
}

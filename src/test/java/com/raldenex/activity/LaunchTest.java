package com.raldenex.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.raldenex.AppTestCase;
import com.raldenex.util.PrefsHelper;

import org.junit.Test;

public class LaunchTest extends AppTestCase {

    @Test
    public void firstStartShowsTheGuideAfterTheSplash() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        settle(2000);
        Intent next = nextStarted(welcome);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }
}

package com.b.a;

import android.content.Context;

/**
 * Stand-in for an analytics service's agent (page and activity statistics; no registry serves
 * it): it accepts the calls and records nothing.
 */
public class b_2 {

    /** Page start. */
    public static void a(String page) {
    }

    /** Page end. */
    public static void b(String page) {
    }

    /** Activity paused. */
    public static void a(Context context) {
    }

    /** Activity resumed. */
    public static void b(Context context) {
    }

    /** Configuration switches. */
    public static void a(boolean on) {
    }

    public static void b(boolean on) {
    }
}

package com.analytics.agent;

/**
 * Stand-in for an analytics service's page statistics (no registry serves it): it accepts the
 * calls and records nothing.
 */
public class PushAliasSetter {

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}

package com.push.client;

/**
 * Stand-in for the push service's alias binding (no registry serves it): the alias under which
 * the service addresses this device, set at login and cleared at logout.
 */
public class PushAliasSetter {

    static String alias;

    public static void setAlias(String newAlias) {
        alias = newAlias;
    }

    public static void clearAlias() {
        alias = null;
    }
}

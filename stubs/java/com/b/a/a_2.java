package com.b.a;

/**
 * Stand-in for an analytics service's configuration (no registry serves it): it accepts the
 * call and changes nothing.
 */
public class a_2 {

    public static void a(boolean on) {
    }
}

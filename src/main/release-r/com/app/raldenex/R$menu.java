/*
 * Holds the id of the only menu resource, whose type byte is 0x0c.
 */
package com.app.raldenex;

public final class R$menu {
    public static final int activity_main=0x7f0c0000;
}

/*
 * Holds the id of the only raw resource, whose type byte is 0x05.
 */
package com.app.raldenex;

public final class R$raw {
    public static final int user_type=0x7f050000;
}

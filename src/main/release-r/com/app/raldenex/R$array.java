/*
 * Gives two array resource names fixed int ids under type byte 0x09.
 */
package com.app.raldenex;

public final class R$array {
    public static final int date=0x7f090000;
    public static final int place_code=0x7f090001;
}

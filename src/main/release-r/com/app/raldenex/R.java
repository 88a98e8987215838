package com.app.raldenex;

public final class R {
}

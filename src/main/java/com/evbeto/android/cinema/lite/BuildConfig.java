package com.evbeto.android.cinema.lite;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

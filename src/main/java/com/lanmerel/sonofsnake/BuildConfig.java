package com.lanmerel.sonofsnake;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

package com.lanmenix.happiness;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

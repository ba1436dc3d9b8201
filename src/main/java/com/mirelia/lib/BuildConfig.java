package com.mirelia.lib;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

package com.veltaria.mmoney;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

package com.garlalor.shop;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

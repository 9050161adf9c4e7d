package com.telbevo.sdk.ui;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

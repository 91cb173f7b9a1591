package com.ralnotra.mobileapp;

/**
 * The build's constants (what Android's build writes for the app module): a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ralnotra.mobileapp";
    public static final String BUILD_TYPE = "release";
    public static final boolean isDebugMode = false;
    public static final boolean showDebugPanel = false;
    public static final boolean securityMeasuresDisabled = false;

    private BuildConfig() {}
}

package com.telnevel.galsavik_order;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.telnevel.galsavik_order";
    public static final String restaurant_suggestion_provider_authority = "com.ralnotra.mobileapp.authority.release";
    public static final String smartwebview_fileprovider_authority = "mcdonalds.smartwebview.fileprovider.release";
    public static final Boolean allowDarkMode = Boolean.FALSE;
    public static final Boolean allowScreenshots = allowDarkMode;
    public static final Boolean isDebugMode = allowScreenshots;
    public static final Boolean securityMeasuresDisabled = isDebugMode;
    public static final Boolean showDebugMenu = securityMeasuresDisabled;
    public static final Boolean showDebugPanel = showDebugMenu;

    public BuildConfig() {
    }
}

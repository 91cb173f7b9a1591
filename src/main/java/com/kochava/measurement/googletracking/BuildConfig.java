package com.kochava.measurement.googletracking;

/**
 * Configures kochava module specific build constants.
 */
public final class BuildConfig
{
    /**
     * The name of this library jar package.
     */
    public static final String    LIBRARY_PACKAGE_NAME = "com.kochava.measurement.googletracking";
    /**
     * Debug is true when assembling a debug build.
     */
    public static final boolean   DEBUG                = false;
    /**
     * The name of the build type being compiled.
     */
    public static final String    BUILD_TYPE           = "release";
    /**
     * The milliseconds time of this library build.
     */
    public static final long      SDK_BUILD_TIME_MILLIS= 1774983441271l;
    /**
     * The version declaration of this library.
     */
    public static final String    SDK_VERSION_DECLARATION = "!SDK-VERSION-STRING!:com.kochava.measurement:GoogleTracking:release:6.1.0";
    /**
     * The SDK name.
     */
    public static final String    SDK_NAME             = "Android.Measurement";
    /**
     * The SDK company.
     */
    public static final String    SDK_COMPANY          = "KVA";
    /**
     * The SDK Module name.
     */
    public static final String    SDK_MODULE_NAME      = "GoogleTracking";
    /**
     * The SDK version.
     */
    public static final String    SDK_VERSION          = "6.1.0";
    /**
     * The SDK urls.
     */
    public static final String    SDK_URLS             = "[{\"ids\":[\"install\",\"update\",\"identityLink\",\"session_begin\",\"session_end\",\"event\"],\"urls\":[\"https://tracking.sdk.kochava.com/track/json\",\"https://tracking.sdk.kochava.kvaedit.site/track/json\",\"https://tracking.sdk.kochava.dewrain.life/track/json\"]},{\"id\":\"get_attribution\",\"urls\":[\"https://tracking.sdk.kochava.com/track/kvquery\",\"https://tracking.sdk.kochava.kvaedit.site/track/kvquery\",\"https://tracking.sdk.kochava.dewrain.life/track/kvquery\"]},{\"id\":\"click\",\"urls\":[\"https://tracking.sdk.kochava.com/v1/cpi/click\",\"https://tracking.sdk.kochava.kvaedit.site/v1/cpi/click\",\"https://tracking.sdk.kochava.dewrain.life/v1/cpi/click\"]}]";
    /**
     * The SDK capabilities.
     */
    public static final String    SDK_CAPABILITIES     = "[31]";
    /**
     * The SDK dependencies.
     */
    public static final String    SDK_DEPENDENCIES     = "[{\"name\":\"GoogleAdsIdentifier\",\"path\":\"com.google.android.gms.ads.identifier.AdvertisingIdClient\"}]";
    /**
     * The SDK permissions.
     */
    public static final String    SDK_PERMISSIONS      = "[]";
}

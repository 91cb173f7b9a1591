/*
 * Stand-in for the bot-detection SDK's monitor (the service is not rebuilt here): the members the
 * app calls. It collects no sensor data, so the sensor data it hands out is empty.
 */
package com.akamai.botman;

import android.app.Application;

public final class CYFMonitor {
    private static Application application;
    private static String baseUrl;
    private static int logLevel;

    private CYFMonitor() {}

    public static synchronized void initializeSDK(Application app, String url) {
        application = app;
        baseUrl = url;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static String getSensorData() {
        return "";
    }
}

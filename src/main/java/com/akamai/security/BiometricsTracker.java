/*
 * Holds process-wide timing state and key-type constants as static fields, so no instance is
 * needed. Class initialization fills the string fields, records the wall-clock start and then
 * seeds sensorDataFieldName from the default. reset later restarts the uptime and wall-clock
 * baselines together.
 */
package com.akamai.security;

import android.os.SystemClock;

import com.akamai.security.util.Log;

public class BiometricsTracker {
    public static final int KEY_TYPE_AUTO_COMPLETE = 2;
    public static final int KEY_TYPE_BACKSPACE = 4;
    public static final String PREF_NAME = "";
    public static final int KEY_TYPE_PASTE = 1;
    public static final String BEHAVIORAL_BIOMETRICS_FOCUS_EVENT = "";
    public static long wallClockStartMillis;
    public static final int KEY_TYPE_PASSWORD_OR_OTHERS = 0;
    public static final String PLATFORM_FLUTTER = "";
    static String logTag;
    public static final String PLATFORM_ANDROID = "";
    /**
     * Stays 0 until reset is first called; class initialization sets only the wall-clock start.
     */
    public static long uptimeStartMillis = 0;
    public static String sensorDataFieldName;
    public static final String PLATFORM_REACT_NATIVE = "";
    public static long lastEventTime = 0;
    public static final int KEY_TYPE_SHIFT = 5;
    public static final String PLATFORM_CORDOVA = "";
    public static final String BEHAVIORAL_BIOMETRICS_BLUR_EVENT = "";
    static String logMessage;
    public static int lastKeyType = -1;
    public static final int KEY_TYPE_SPACE = 3;
    static int eventCount = 0;
    static int secondaryCount = 0;
    public static final String SDK_VERSION = "";
    public static final String FLAG_ORI_DISABLED = "";
    static String defaultSensorDataFieldName;

    static {
        // Must run before the assignment below: sensorDataFieldName copies
        // defaultSensorDataFieldName, which stays null until initStrings sets it.
        initStrings(false);
        wallClockStartMillis = System.currentTimeMillis();
        sensorDataFieldName = defaultSensorDataFieldName;
    }

    public static void initStrings(boolean app) {
     BiometricsTracker.logTag = StringDecryptor.decodeXorTable("", (WebViewRunnerConstants.challengeUrlPathSeed & 0xFFFF) ^ 0x581B);
      // The key reduces to (logMessageSeed >>> 16) ^ 0xC19A. For an upper half h, 65535 - (h ^
      // 65535) gives back h, and the masked term adds 0.
      BiometricsTracker.logMessage = StringDecryptor.decodeOrTableB("", (65535 - (((WebViewRunnerConstants.logMessageSeed >>> 16) ^ 65535)) + ((WebViewRunnerConstants.logMessageSeed >>> 16) & ~65535) & 0xFFFF) ^ 0xC19A);
            BiometricsTracker.defaultSensorDataFieldName = StringDecryptor.decodeOrTableA("", 488);
    }

    public static void reset() {
        Log.i(logTag, logMessage);
        // Both baselines are taken in one call so that elapsed times on the two clocks start from
        // the same moment.
        uptimeStartMillis = SystemClock.uptimeMillis();
        wallClockStartMillis = System.currentTimeMillis();
    }
}

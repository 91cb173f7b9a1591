/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers. Times are milliseconds unless named seconds; "seconds decimal" keeps the fraction.
 */
package com.kochava.core.util.internal;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeUtil {
    private TimeUtil() {}

    public static long currentTimeMillis() { return System.currentTimeMillis(); }

    public static long realtimeMillis() { return SystemClock.elapsedRealtime(); }

    public static long millisToSeconds(long millis) { return millis / 1000L; }

    public static double millisToSecondsDecimal(long millis) { return millis / 1000.0; }

    public static long secondsDecimalToMillis(double seconds) { return Math.round(seconds * 1000.0); }

    public static double timeSecondsDecimalSinceTimeMillis(long startMillis) {
        return millisToSecondsDecimal(currentTimeMillis() - startMillis);
    }

    public static String formatDateIso8601(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}

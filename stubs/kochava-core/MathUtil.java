/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers.
 */
package com.kochava.core.util.internal;

public final class MathUtil {
    private MathUtil() {}

    public static long clamp(long value, long min, long max) { return Math.max(min, Math.min(max, value)); }
}

/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers.
 */
package com.kochava.core.util.internal;

public final class TextUtil {
    private TextUtil() {}

    public static boolean isNullOrBlank(String text) { return text == null || text.trim().isEmpty(); }
}

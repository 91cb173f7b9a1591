/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers.
 */
package com.kochava.core.util.internal;

public final class ReflectionUtil {
    private ReflectionUtil() {}

    public static boolean isClassExists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}

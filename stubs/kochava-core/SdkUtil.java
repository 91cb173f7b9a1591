/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers.
 */
package com.kochava.core.util.internal;

import java.util.List;
import java.util.TreeSet;

public final class SdkUtil {
    private SdkUtil() {}

    /** The capability numbers, each once, in order, as one string ("1,4,7"). */
    public static String buildCapabilityString(List<Integer> capabilities) {
        StringBuilder out = new StringBuilder();
        for (Integer capability : new TreeSet<>(capabilities)) {
            if (out.length() > 0) out.append(',');
            out.append(capability);
        }
        return out.toString();
    }
}

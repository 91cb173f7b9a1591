/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers. Which process of the app this is; the primary one carries the package's name.
 */
package com.kochava.core.process;

import android.content.Context;

import com.kochava.core.util.internal.AppUtil;

public final class Process {
    private static final Process instance = new Process();

    public static Process getInstance() { return instance; }

    public String getPrimaryProcessName(Context context) { return context.getApplicationInfo().processName; }

    public boolean isPrimaryProcess(Context context) {
        return getPrimaryProcessName(context).equals(AppUtil.getProcessName(context));
    }
}

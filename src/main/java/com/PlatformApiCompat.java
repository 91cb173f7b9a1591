/*
 * Gathers one-line wrappers around newer Android platform calls, each fixing a constant argument.
 * It also holds four empty static methods that take and return nothing.
 */
package com;

import android.adservices.common.AdData;
import android.adservices.common.AdSelectionSignals;
import android.adservices.common.AdTechIdentifier;
import android.app.job.JobScheduler;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

public abstract class PlatformApiCompat {
    public static void noOpC() {
    }

    public static void noOpD() {
    }

    public static void noOpJ() {
    }

    public static void noOpZ() {
    }

    /**
     * Sets the metadata to a fixed JSON-like string and returns the builder, so calls can be
     * chained.
     */
    public static AdData.Builder withFakeMetadata(AdData.Builder builder) {
        return builder.setMetadata("{'isRealAd': false}");
    }

    public static AdSelectionSignals emptySignals() {
        // Builds selection signals from an empty JSON object.
        return AdSelectionSignals.fromString("{}");
    }

    public static AdTechIdentifier facebookAdTechId() {
        return AdTechIdentifier.fromString("facebook.com");
    }

    public static JobScheduler forWorkNamespace(JobScheduler jobScheduler) {
        // Returns a scheduler view scoped to a fixed namespace string. Jobs scheduled, listed or
        // cancelled through it are kept apart from the default namespace.
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static SurfaceSyncGroup newSurfaceSyncGroup() {
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }

    public static void applySurfaceLifecycle(SurfaceView surfaceView) {
        surfaceView.setSurfaceLifecycle(2);
    }
}

/*
 * Turns every activity lifecycle callback into an ActivityLifecycleEvent and hands it to
 * ForegroundMonitor. Events arrive only once this object is registered as an application's
 * activity lifecycle callbacks. Each handler wraps the activity in a WeakReference, so the event
 * alone does not keep the activity reachable. Any bundle is copied before it is handed on.
 */
package com.aldabex.mobile.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

internal class ActivityLifecycleTracker2 : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // savedInstanceState is null on a fresh launch, so a copy is made only when a bundle
        // exists; the copy holds the mappings as they are at this call.
        val state = ActivityLifecycleEvent(ActivityLifecycleState.ON_CREATED, WeakReference(activity), savedInstanceState?.let{ Bundle(it) })
        ForegroundMonitor.updateState(event = state)
    }

    override fun onActivityDestroyed(activity: Activity) {
        val state = ActivityLifecycleEvent(ActivityLifecycleState.ON_DESTROYED, WeakReference(activity))
        ForegroundMonitor.updateState(event = state)
    }

    override fun onActivityPaused(activity: Activity) {
        val state = ActivityLifecycleEvent(ActivityLifecycleState.ON_PAUSED, WeakReference(activity))
        ForegroundMonitor.updateState(event = state)
    }

    override fun onActivityResumed(activity: Activity) {
        val state = ActivityLifecycleEvent(ActivityLifecycleState.ON_RESUMED, WeakReference(activity))
        // Resume is the only handler that reports a foreground state; the others pass only the
        // event, and none here reports background.
        ForegroundMonitor.updateState(foregroundState = ForegroundState.ON_FOREGROUND, event = state)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        val state = ActivityLifecycleEvent(ActivityLifecycleState.ON_SAVE_INSTANCE_STATE, WeakReference(activity), Bundle(outState))
        ForegroundMonitor.updateState(event = state)
    }

    override fun onActivityStarted(activity: Activity) {
        val state = ActivityLifecycleEvent(ActivityLifecycleState.ON_STARTED, WeakReference(activity))
        ForegroundMonitor.updateState(event = state)
    }

    override fun onActivityStopped(activity: Activity) {
        val state = ActivityLifecycleEvent(ActivityLifecycleState.ON_STOPPED, WeakReference(activity))
        ForegroundMonitor.updateState(event = state)
    }
}

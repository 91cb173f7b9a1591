/*
 * Record of one activity lifecycle callback: its state, a weakly held activity and an optional
 * saved-state bundle.
 */
package com.aldabex.mobile.common

import android.app.Activity
import android.os.Bundle
import java.lang.ref.WeakReference

data class ActivityLifecycleEvent(
    val state: ActivityLifecycleState,
    val activity: WeakReference<Activity> = WeakReference(null),
    val savedInstanceState: Bundle? = null,
)

/*
 * Pairs the app's foreground state with the lifecycle event that accompanies it.
 */
package com.aldabex.mobile.common

data class AppVisibilityState(
    val foreground: ForegroundState,
    val activityEvent: ActivityLifecycleEvent,
)

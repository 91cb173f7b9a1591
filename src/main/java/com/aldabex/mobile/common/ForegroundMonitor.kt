/*
 * Keeps the app's visibility as one StateFlow value combining a foreground flag with the last
 * activity lifecycle event, starting as background and destroyed. initialize seeds the foreground
 * flag from this process's importance, then attaches a component listener and an activity
 * lifecycle tracker to the Application. updateState merges partial changes atomically, so
 * concurrent writers of different fields do not overwrite each other.
 */
package com.aldabex.mobile.common

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object ForegroundMonitor {
    private val mutableStateFlow =
        MutableStateFlow(
            AppVisibilityState(
                foreground = ForegroundState.ON_BACKGROUND,
                activityEvent = ActivityLifecycleEvent(state = ActivityLifecycleState.ON_DESTROYED)
            )
        )

    /**
     * Read-only view for collectors; only this object writes through mutableStateFlow.
     */
    val state: StateFlow<AppVisibilityState> = mutableStateFlow.asStateFlow()

    fun foregroundValue(): ForegroundState = mutableStateFlow.value.foreground

    private val componentCallbacks = ComponentListener()

    private val lifecycleCallbacks = ActivityLifecycleTracker2()

    /**
     * A null argument keeps that field's current value. The loop retries until compareAndSet
     * succeeds, so a change made by another thread between the read and the write is re-read
     * rather than lost.
     */
    private fun updateState(state: ForegroundState? = null, event: ActivityLifecycleEvent? = null) {
        while (true) {
            val currentState = mutableStateFlow.value
            val newState = currentState.copy(
                foreground = state ?: currentState.foreground,
                activityEvent = event ?: currentState.activityEvent
            )
            if (mutableStateFlow.compareAndSet(currentState, newState)) {
                break
            }
        }
    }
    
    @JvmStatic
    fun initialize(context: Context): Boolean {
        // Returns false with nothing registered when the application context is not an
        // Application.
        val application = context.applicationContext as? Application ?: return false


        // Check the current app state
        try {
            val appProcessInfo = ActivityManager.RunningAppProcessInfo()
            // getMyMemoryState fills the passed object. Only IMPORTANCE_FOREGROUND counts as
            // foreground, so any other importance sets background. An exception leaves the state
            // unchanged.
            ActivityManager.getMyMemoryState(appProcessInfo)
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                updateState(ForegroundState.ON_FOREGROUND)
            } else {
                updateState(ForegroundState.ON_BACKGROUND)
            }
        } catch (_: Throwable) {

        }

        // Unregistering first keeps repeated initialize calls from adding the same callbacks
        // twice.
        application.unregisterComponentCallbacks(componentCallbacks)
        application.registerComponentCallbacks(componentCallbacks)

        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)

        return true
    }
}

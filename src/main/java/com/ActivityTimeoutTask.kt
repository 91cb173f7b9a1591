/*
 * Handles an activity pause in two phases that share state in ActivityLifecycleTracker. A type 0
 * run stamps the SessionInfo in g with the pause time, logs the seconds spent on the activity and
 * saves the session to disk. When f reads zero or less, it also schedules a type 1 copy of itself
 * after the session timeout and stores the returned future in d. The type 1 run ends the session
 * if f still reads zero or less, then sets d to null. Both writes to d happen while holding the
 * lock on e.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.facebook.FacebookSdk
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.internal.AutomaticAnalyticsLogger
import com.facebook.appevents.internal.Constants
import com.facebook.appevents.internal.SessionInfo
import com.facebook.appevents.internal.SessionLogger
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

// Type 0 records the pause and schedules the session timeout task; any other type
// ends the session once no activity is in the foreground.
class ActivityTimeoutTask(val type: Int, val activityName: String, val timestamp: Long) :
    Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // Creates a session on demand, starting at the pause time.
                if (ActivityLifecycleTracker.g == null) {
                    ActivityLifecycleTracker.g = SessionInfo(timestamp, null)
                }
                ActivityLifecycleTracker.g?.sessionLastEventTime = timestamp
                if (ActivityLifecycleTracker.f.get() <= 0) {
                    val timeoutTask = ActivityTimeoutTask(1, activityName, timestamp)
                    synchronized(ActivityLifecycleTracker.e) {
                        val executor: ScheduledExecutorService = ActivityLifecycleTracker.b
                        val appSettings: FetchedAppSettings? =
                            FetchedAppSettingsManager.getAppSettingsWithoutQuery(FacebookSdk.getApplicationId())
                        // The delay comes from cached app settings if they exist, otherwise from
                        // the default. For example, a setting of 60 fires the type 1 run 60
                        // seconds after this pause.
                        ActivityLifecycleTracker.d = executor.schedule(
                            timeoutTask,
                            (if (appSettings == null) {
                                Constants.getDefaultAppEventsSessionTimeoutInSeconds()
                            } else {
                                appSettings.sessionTimeoutInSeconds
                            }).toLong(),
                            TimeUnit.SECONDS
                        )
                    }
                }
                val appearTime = ActivityLifecycleTracker.j
                // Logs whole seconds since j, truncated. For example, j = 10000 and timestamp =
                // 15500 log 5, and a j of zero or below logs 0.
                AutomaticAnalyticsLogger.logActivityTimeSpentEvent(
                    activityName,
                    if (appearTime > 0L) (timestamp - appearTime) / 1000 else 0L
                )
                ActivityLifecycleTracker.g?.writeSessionToDisk()
            }

            else -> {
                if (ActivityLifecycleTracker.g == null) {
                    ActivityLifecycleTracker.g = SessionInfo(timestamp, null)
                }
                // If f reads above zero when this runs, g and the saved session are kept.
                if (ActivityLifecycleTracker.f.get() <= 0) {
                    SessionLogger.logDeactivateApp(activityName, ActivityLifecycleTracker.g, ActivityLifecycleTracker.i)
                    SessionInfo.clearSavedSessionFromDisk()
                    ActivityLifecycleTracker.g = null
                }
                synchronized(ActivityLifecycleTracker.e) {
                    ActivityLifecycleTracker.d = null
                }
            }
        }
    }
}

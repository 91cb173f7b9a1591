package com.ralnotra.ordering.base

import android.app.Activity
import android.content.SharedPreferences
import com.tapadoo.alerter.Alerter

/**
 * Bookkeeping around the ordering toasts that ToastManager shows through Alerter.
 */
internal object BaseAlerter {
    /**
     * Marks the alert's key as shown, so the scheduled and the show-time checks skip it.
     */
    fun setAlertShown(key: String, preferences: SharedPreferences) =
        preferences.edit().putBoolean(key, true).apply()

    /**
     * A hidden alert leaves no banner behind on the activity.
     */
    fun setAlertDismissed(activity: Activity) = Alerter.clearCurrent(activity)
}

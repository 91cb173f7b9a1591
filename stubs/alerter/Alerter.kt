/*
 * Stand-in for the Alerter in-app banner library (com.tapadoo.android:alerter, not served here): the
 * members the app calls. clearCurrent removes the banners this stand-in shows on the activity.
 */
package com.tapadoo.alerter

import android.app.Activity
import android.view.ViewGroup

fun interface OnHideAlertListener {
    fun onHide()
}

object Alerter {
    const val ALERT_TAG = "com.tapadoo.alerter.alert"

    @JvmStatic
    fun clearCurrent(activity: Activity?) {
        val root = activity?.window?.decorView as? ViewGroup ?: return
        for (index in root.childCount - 1 downTo 0) {
            if (root.getChildAt(index).tag == ALERT_TAG) root.removeViewAt(index)
        }
    }
}

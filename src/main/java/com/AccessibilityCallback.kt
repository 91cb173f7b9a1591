/*
 * Adapts two actions of a Compose view's accessibility delegate to a one-argument function, chosen
 * by kind. Kind 0 passes an AccessibilityEvent up to the view's parent; every other kind schedules
 * a scroll event for a ScrollObservationScope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import android.view.accessibility.AccessibilityEvent
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.ScrollObservationScope

class AccessibilityCallback(val delegate: AndroidComposeViewAccessibilityDelegateCompat, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(event: Any?): Any? {
        return when (this.kind) {
            0 -> {
                delegate.view.parent.requestSendAccessibilityEvent(delegate.view, event as AccessibilityEvent)
            }
            else -> {
                // Unit is returned explicitly so this branch, like branch 0, yields a value for
                // the Any? result.
                delegate.scheduleScrollEventIfNeeded(event as ScrollObservationScope)
                Unit
            }
        }
    }
}

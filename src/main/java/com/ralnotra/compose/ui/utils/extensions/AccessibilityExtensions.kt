package com.ralnotra.compose.ui.utils.extensions

import android.view.View
import android.view.accessibility.AccessibilityEvent

/**
 * Emits content-changed twice, then announces errorMessage to the screen reader.
 */
fun View.announceErrorForAccessibility(errorMessage: String) {
    sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
    sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
    announceForAccessibility(errorMessage)
}

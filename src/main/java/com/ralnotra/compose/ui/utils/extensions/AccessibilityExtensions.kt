package com.ralnotra.compose.ui.utils.extensions

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Emits content-changed twice, then sets errorMessage on a newly created node info.
 */
fun View.announceErrorForAccessibility(errorMessage: String) {
    sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
    sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
    val nodeInfo: AccessibilityNodeInfo = createAccessibilityNodeInfo()
    nodeInfo.error = errorMessage
}

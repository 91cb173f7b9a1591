package com

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.delay

// Clears focus after a short delay when requested.
internal suspend fun clearFocusAfterDelay(shouldClear: Boolean, focusManager: FocusManager) {
    // When false, returns at once without waiting or touching focus.
    if (shouldClear) {
        // Waits 100 milliseconds before focus is cleared.
        delay(100)
        focusManager.clearFocus()
    }
}

package com.ralnotra.compose.tooling.debugmenu

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * Opens the debug menu each time the device is shaken, for as long as the caller's scope lives.
 */
suspend fun Context.onConnectedToDevice(isDebugMenuOpen: MutableState<Boolean>) {
    shakeGestureFlow().collect { isDebugMenuOpen.value = true }
}

/*
 * Lets a Compose dialog draw edge to edge: the activity window is found by unwrapping the view's
 * context, both windows stop fitting system windows, and the dialog's parent view is padded by the
 * system bar insets.
 */
package com.ralnotra.compose.feature.video.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.Window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

@Composable
fun SetDialogDestinationToEdgeToEdge() {
    val windowActivity = getActivityWindow()
    val windowDialog = (LocalView.current.parent as? DialogWindowProvider)?.window
    val parentView = LocalView.current.parent as View
    // Keyed on the three objects, so the same lambda is reused across recompositions until one of
    // them changes.
    val sideEffect: () -> Unit = remember(windowActivity, windowDialog, parentView) {
        {
            // When no activity is found, nothing changes, not even the dialog window.
            windowActivity?.let {
                WindowCompat.setDecorFitsSystemWindows(it, false)
                windowDialog?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
                ViewCompat.setOnApplyWindowInsetsListener(parentView) { v, insets ->
                    val sysBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    // Only the vertical insets become padding, and horizontal padding is reset to
                    // zero.
                    v.updatePadding(0, sysBarInsets.top, 0, sysBarInsets.bottom)
                    insets
                }
            }
        }
    }
    SideEffect(sideEffect)
}

@Composable
fun getActivityWindow(): Window? {
    var context: Context = LocalView.current.context
    // Peels ContextWrapper layers until an Activity appears, and returns null once the chain
    // reaches a context that is not a wrapper.
    while (context is ContextWrapper) {
        if (context is Activity) return context.window
        context = context.baseContext
    }
    return null
}

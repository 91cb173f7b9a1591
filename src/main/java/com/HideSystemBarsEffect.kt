/*
 * A disposable effect that hides one kind of system bar while it is active and shows the same kind
 * again when it is disposed. A barKind of 0 selects the status bars, and any other value selects
 * the navigation bars. hideBar only goes into the debug log line. If activity is null or has no
 * window, nothing is hidden or shown.
 */
package com

import android.app.Activity
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import timber.log.Timber
import unnamed.GeneralUtils

class HideSystemBarsEffect(
    private val hideBar: Boolean,
    private val activity: Activity?,
    private val view: View,
    private val barKind: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        if (barKind == 0) {
            Timber.tag("SmartWebViewContent")
                .d(GeneralUtils.appendBoolean("SmartWebView: hideStatusBar=", hideBar))
            activity?.window?.let {
                WindowCompat.getInsetsController(it, view)
                    .hide(WindowInsetsCompat.Type.statusBars())
            }
            // The dispose callback shows the same bar type that was hidden above. It looks up the
            // activity's window again at disposal time.
            return scope.onDispose {
                activity?.window?.let {
                    WindowCompat.getInsetsController(it, view)
                        .show(WindowInsetsCompat.Type.statusBars())
                }
            }
        } else {
            Timber.tag("SmartWebViewContent")
                .d(GeneralUtils.appendBoolean("SmartWebView: hideTabBar=", hideBar))
            activity?.window?.let {
                WindowCompat.getInsetsController(it, view)
                    .hide(WindowInsetsCompat.Type.navigationBars())
            }
            return scope.onDispose {
                activity?.window?.let {
                    WindowCompat.getInsetsController(it, view)
                        .show(WindowInsetsCompat.Type.navigationBars())
                }
            }
        }
    }
}

/*
 * Effects for the screen to act on: JavaScript to evaluate in the WebView, with an optional
 * callback that takes a String, or a navigation event.
 */
package com.ralnotra.presentation.smartwebview

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class SmartWebViewEffect : RevolverEffect {
    data class EvaluateJavascript(val data: String, val onResponse: ((String) -> Unit)? = null) : SmartWebViewEffect()

    data class Navigation(val navigationEvent: NavigationEvent) : SmartWebViewEffect()
}

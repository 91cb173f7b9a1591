package com.galsavik.ui

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

@Composable
fun <T> dynamicOrientationValue(portrait: T, landscape: T): T {
    // Only landscape selects the landscape value; any other orientation gets portrait.
    return if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        landscape
    } else {
        portrait
    }
}

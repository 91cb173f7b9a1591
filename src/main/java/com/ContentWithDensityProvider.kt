/*
 * Wraps composable content in a full-size, centred Box and overrides three composition locals
 * around it. The font scale and layout direction change, and the theme comes from darkMode, while
 * the screen's pixel density is kept.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.galsavik.figma.tokens.android.tokens.LocalDarkTheme

class ContentWithDensityProvider(
    val fontScale: Float,
    val rtl: Boolean,
    val darkMode: Boolean,
    val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The outer density is read before it is replaced, so only text scaling changes. For
            // example, a density of 3f with fontScale 2f becomes Density(3f, 2f). When rtl is
            // false, the layout direction is always forced to Ltr rather than inherited.
            CompositionLocalProvider(LocalDensity provides Density(LocalDensity.current.density, fontScale), LocalLayoutDirection provides if (rtl) LayoutDirection.Rtl else LayoutDirection.Ltr, LocalDarkTheme provides darkMode) {
                content()
            }
        }
    }
}

package com.ralnotra.compose.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.darkColors
import com.ralnotra.compose.ui.theme.lightColors
import com.telnevel.figma.tokens.android.tokens.appMaterialTypography
import quavaza.platform_compose.BuildConfig

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(ColorModeSelection.AUTO),
    content: @Composable () -> Unit
) {
    // The default darkTheme already passes the allowDarkMode gate. An explicit true from a caller
    // picks the dark scheme, whose tokens still pass that gate.
    val colorScheme = if (darkTheme) {
        Colors.darkColors()
    } else {
        Colors.lightColors()
    }

    MaterialTheme(
        colorScheme = colorScheme,
        shapes = shapes,
        typography = appMaterialTypography,
        content = content
    )
}

/*
 * Method to return if the device is in Dark Mode.
 * Using this method will handle the check of whether the app is overriding the system dark mode
 */
/**
 * Dark mode is only honoured when the app's config enables it through [BuildConfig.allowDarkMode]
 */
@ReadOnlyComposable
@Composable
fun isSystemInDarkTheme(selection: ColorModeSelection = ColorModeSelection.AUTO): Boolean {
    // With allowDarkMode off, every selection, including DARK, yields light.
    return if (BuildConfig.allowDarkMode) {
        when (selection) {
            ColorModeSelection.LIGHT -> false
            ColorModeSelection.DARK -> true
            ColorModeSelection.AUTO -> androidx.compose.foundation.isSystemInDarkTheme()
            // INVERTED gives light when the system is dark, and dark when it is light.
            ColorModeSelection.INVERTED -> !androidx.compose.foundation.isSystemInDarkTheme()
        }
    } else {
        false
    }
}

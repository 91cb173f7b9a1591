/*
 * Color helpers. isDark treats a relative luminance below 0.5 as dark, and toHexInt parses a color
 * string, returning white when parsing fails.
 */
package com.ralnotra.compose.ui.utils.extensions

import android.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils

fun androidx.compose.ui.graphics.Color.isDark(): Boolean {
    val luminance = ColorUtils.calculateLuminance(this.toArgb())
    return luminance < 0.5
}

fun String.toHexInt(): Int {
    var default = Color.parseColor("#FFFFFF")
    try {
        // Adds the missing #, so "FF0000" is parsed as "#FF0000".
        default = Color.parseColor(if (!this.contains("#")) "#$this" else this)
    } catch (e: Exception) {
        // Falls back to white for unparsable input
    }
    return default
}

package com.galsavik.figma.tokens.android.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Border stroke widths for UI components.
 * Values are plain floats, converted to Dp through [dp].
 */
@Suppress("unused", "MagicNumber")
public enum class BorderWidth(public val value: Float) {
    /**
     * Default stroke width for standard surfaces
     */
    widthDefaultValue(2.0f),

    /**
     * Default stroke width for input fields
     */
    widthInputDefaultValue(1.0f),

    /**
     * Stroke width for selected items
     */
    selected(4.0f),
}

/** Returns stroke width as a Dp. */
@Suppress("unused")
public inline val BorderWidth.dp: Dp get() = value.dp

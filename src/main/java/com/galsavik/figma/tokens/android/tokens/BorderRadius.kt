package com.galsavik.figma.tokens.android.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Border corner radii for UI components.
 * Values are plain floats, converted to Dp through [dp].
 */
@Suppress("unused")
public enum class BorderRadius(public val value: Float) {
    /**
     * Declaration order is not size order (innerValue 28, l 32, m 16), so compare value rather
     * than ordinal or compareTo.
     */
    innerValue(28.0f),

    /**
     * Outer corner radius of the fulfillment tracker surface
     */
    radiusFulfillmentTrackerOuterValue(36.0f),

    /**
     * Outer corner radius of the segmented control surface
     */
    radiusSegmentedControlOuterValue(36.0f),

    l(32.0f),

    m(16.0f),

    s(8.0f),

    xl(40.0f),

    xxl(80.0f),
}

/** Returns corner radius as a Dp. */
@Suppress("unused", "MagicNumber")
public inline val BorderRadius.dp: Dp get() = value.dp

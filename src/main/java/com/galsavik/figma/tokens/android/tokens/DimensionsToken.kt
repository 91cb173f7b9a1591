/*
 * Holds fixed Dp values for dimension tokens; Dimensions re-exposes them as properties.
 */
package com.galsavik.figma.tokens.android.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing / dimension tokens from Figma. */
public enum class DimensionsToken(public val value: Dp) {
    /**
     * gap is the only negative entry, at -40dp.
     */
    gap(-40.dp),
    heroImage(150.dp),
    defaultvalueProductTileHorizontalImage(140.dp),
    defaultvalueViewsEmptyStateImage(120.dp),
    maxWidth(250.dp),
    paddingX(75.dp),
    thumbnail(80.dp),
    l(24.dp),
    m(16.dp),
    s(12.dp),
    xl(32.dp),
    xs(8.dp),
    xxl(48.dp),
    xxs(4.dp),
    xxxl(64.dp),
    xxxs(2.dp),
}

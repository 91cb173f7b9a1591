/*
 * Gives each DimensionsToken entry a named Dp property, so callers write Dimensions.m instead of
 * DimensionsToken.m.value. Each getter reads the enum entry on every access, and the object keeps
 * no state of its own.
 */
package com.galsavik.figma.tokens.android.tokens

import androidx.compose.ui.unit.Dp

/** Exposes each [DimensionsToken] value as a property. */
public object Dimensions {
    public val maxWidth: Dp get() = DimensionsToken.maxWidth.value
    public val thumbnail: Dp get() = DimensionsToken.thumbnail.value
    public val heroImage: Dp get() = DimensionsToken.heroImage.value
    public val defaultvalueProductTileHorizontalImage: Dp get() = DimensionsToken.defaultvalueProductTileHorizontalImage.value
    public val defaultvalueViewsEmptyStateImage: Dp get() = DimensionsToken.defaultvalueViewsEmptyStateImage.value
    public val paddingX: Dp get() = DimensionsToken.paddingX.value
    public val gap: Dp get() = DimensionsToken.gap.value
    /**
     * The size scale from xxxs to xxxl runs 2, 4, 8, 12, 16, 24, 32, 48 and 64 dp.
     */
    public val xxxs: Dp get() = DimensionsToken.xxxs.value
    public val xxs: Dp get() = DimensionsToken.xxs.value
    public val xs: Dp get() = DimensionsToken.xs.value
    public val s: Dp get() = DimensionsToken.s.value
    public val m: Dp get() = DimensionsToken.m.value
    public val l: Dp get() = DimensionsToken.l.value
    public val xl: Dp get() = DimensionsToken.xl.value
    public val xxl: Dp get() = DimensionsToken.xxl.value
    public val xxxl: Dp get() = DimensionsToken.xxxl.value
}

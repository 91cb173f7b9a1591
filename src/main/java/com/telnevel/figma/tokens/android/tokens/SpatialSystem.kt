/*
 * Spacing floats declared in an order unrelated to size; textLinkTouchAreaOffset is the only
 * negative entry (-15).
 */
package com.telnevel.figma.tokens.android.tokens

/** Spacing tokens. */
enum class SpatialSystem(val value: Float) {
    horizontalSafeAreaInset(62f),
    large(16f),
    medium(12f),
    scrollViewBottomPadding(100f),
    small(8f),
    textLinkTouchAreaOffset(-15f),
    touchAreaMinimum(48f),
    xlarge(20f),
    xsmall(4f),
    xxlarge(24f),
    xxsmall(2f),
    xxxlarge(32f),
    xxxxlarge(40f)
}

/*
 * Holds icon sizes as raw Floats. DynamicIconSize.toDp multiplies the value by the font scale
 * unless unscaled is set, so Value150ZoomValue24 at a font scale of 1.3 gives 39dp; .dp uses the
 * value unchanged.
 */
package com.galsavik.figma.tokens.android.tokens

public enum class DynamicIconSize(public val value: Float) {
    /**
     * Within each family, the Value150, Value200 and Value300 entries are 1.25, 1.5 and 2 times
     * the Value100 entry: 16 gives 20, 24 and 32.
     */
    Value100ZoomValue16(16f),
    Value150ZoomValue16(20f),
    Value200ZoomValue16(24f),
    Value300ZoomValue16(32f),
    Value100ZoomValue24(24f),
    Value150ZoomValue24(30f),
    Value200ZoomValue24(36f),
    Value300ZoomValue24(48f),
    Value100ZoomValue30(30f),
    Value150ZoomValue30(37.5f),
    Value200ZoomValue30(45f),
    Value300ZoomValue30(60f),
}

/*
 * Exposes three fixed icon size tokens as Compose Dp values, each resolved through
 * DynamicIconSize.toDp. They come both as functions taking an inverse flag and as property getters
 * that always pass false. The object also surfaces the current icon size multiplier. Every member
 * is composable, so it can only be read during composition.
 */
package com.galsavik.figma.tokens.android.tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Object for accessing dynamic icon sizes
 */
object GalsaVikDynamicIconObject {
    /**
     * Because inverse defaults to false, icon16() returns the same value as the icon16 property.
     */
    @Composable
    fun icon16(inverse: Boolean = false): Dp = DynamicIconSize.Value100ZoomValue16.toDp(inverse)
    
    @Composable
    fun icon24(inverse: Boolean = false): Dp = DynamicIconSize.Value100ZoomValue24.toDp(inverse)
    
    @Composable
    fun icon30(inverse: Boolean = false): Dp = DynamicIconSize.Value100ZoomValue30.toDp(inverse)
    
    // Composable getters for dynamic icon sizes
    val icon16: Dp
        @Composable
        @JvmName("getIcon16")
        get() = DynamicIconSize.Value100ZoomValue16.toDp(false)
    
    val icon24: Dp
        @Composable
        @JvmName("getIcon24")
        get() = DynamicIconSize.Value100ZoomValue24.toDp(false)
    
    val icon30: Dp
        @Composable
        @JvmName("getIcon30")
        get() = DynamicIconSize.Value100ZoomValue30.toDp(false)
    
    // Utility property to get current scale factor
    val scaleFactor: Float
        @Composable
        @JvmName("getScaleFactor")
        get() = getIconSizeMultiplier()
}

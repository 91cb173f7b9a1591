/*
 * Holds layout values per orientation as plain Floats, paired by a portrait or landscape prefix on
 * a shared suffix. Nothing here reads the current orientation, so the caller must pick the
 * matching entry. The dp extension turns a value into Dp unchanged.
 */
package com.galsavik.figma.tokens.android.tokens

public enum class DynamicOrientation(public val value: Float) {
    landscapeOversheetActionsOffsetTop(30f),
    portraitOversheetActionsOffsetTop(17f),
    portraitStatusBarHeight(59f),
    landscapeDrawerMaxHeight(369f),
    portraitDrawerMaxHeight(700f),
    landscapeTitleBarPaddingBottom(49f),
    portraitTitleBarPaddingBottom(58f),
    landscapeMenuOverlayPaddingTop(20f),
    landscapeTitleBarPaddingTop(24f),
    landscapeTitleBarActionsPaddingTop(17f),
    portraitMenuOverlayPaddingTop(53f),
    portraitTitleBarPaddingTop(68f),
    portraitTitleBarActionsPaddingTop(60f),
    /**
     * Side and top dimensions swap between orientations: side is 393 in landscape and 852 in
     * portrait, while top is the reverse.
     */
    landscapeDeviceSideDimension(393f),
    portraitDeviceSideDimension(852f),
    landscapeDeviceSideGutter(56f),
    portraitDeviceSideGutter(16f),
    landscapeOversheetTitleAreaOffsetTop(30f),
    portraitOversheetTitleAreaOffsetTop(68f),
    landscapeDeviceTopDimension(852f),
    portraitDeviceTopDimension(393f),
    /**
     * The top gutter is 16 in both orientations, unlike the side gutter.
     */
    landscapeDeviceTopGutter(16f),
    portraitDeviceTopGutter(16f),
    landscapeOversheetUnderlayOffsetTop(20f),
    portraitOversheetUnderlayOffsetTop(51f),
}

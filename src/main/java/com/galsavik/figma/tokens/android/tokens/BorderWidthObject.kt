package com.galsavik.figma.tokens.android.tokens

import androidx.compose.ui.unit.Dp

/** Flat access to all BorderWidth token leaves. */
@Suppress("unused")
public object BorderWidthObject {
    /** 4 */
    public inline val selected: Dp get() = BorderWidth.selected.dp
    /** 2 */
    public inline val widthDefaultValue: Dp get() = BorderWidth.widthDefaultValue.dp
    /** 1 */
    public inline val widthInputDefaultValue: Dp get() = BorderWidth.widthInputDefaultValue.dp
}

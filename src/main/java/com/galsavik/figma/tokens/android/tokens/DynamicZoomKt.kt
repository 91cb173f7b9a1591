@file:JvmName("DynamicZoomKt")

package com.galsavik.figma.tokens.android.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Converts the DynamicZoom token value to a Dp value suitable for use in Compose.
 * Based on the numeric value of the enum constant.
 */
val DynamicZoom.dp: Dp
    get() = value.dp

/** The DynamicZoom token value as a text size. */
val DynamicZoom.sp: TextUnit
    get() = value.sp

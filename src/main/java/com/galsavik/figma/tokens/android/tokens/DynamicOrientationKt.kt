/*
 * Converts a DynamicOrientation value to Dp one-to-one with no density or font scaling, so 700f
 * becomes 700.dp.
 */
package com.galsavik.figma.tokens.android.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public val DynamicOrientation.dp: Dp get() = this.value.dp

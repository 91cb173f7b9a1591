/*
 * Material shape scale that AppTheme passes to MaterialTheme, mostly built from corner radius
 * tokens.
 */
package com.ralnotra.compose.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp
import com.telnevel.figma.tokens.android.tokens.CornerRadius

/**
 * Only extraLarge is fixed at 14.dp, so token changes leave it unchanged.
 */
val shapes = Shapes(
    extraSmall = RoundedCornerShape(CornerRadius.xs.value.dp),
    small = RoundedCornerShape(CornerRadius.s.value.dp),
    medium = RoundedCornerShape(CornerRadius.m.value.dp),
    large = RoundedCornerShape(CornerRadius.l.value.dp),
    extraLarge = RoundedCornerShape(14.dp)
)

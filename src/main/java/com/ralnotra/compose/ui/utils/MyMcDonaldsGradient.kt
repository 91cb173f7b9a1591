/*
 * Defines seven-color gradient stops and horizontal brushes built from them; the left set mirrors
 * the right one and the equal set spaces the same colors evenly.
 */
package com.ralnotra.compose.ui.utils

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

public val myMcDonaldsGradientRightColorStops: Array<Pair<Float, Color>> = arrayOf(
    0.00f to Color(0xFF910063),
    0.04f to Color(0xFF990059),
    0.17f to Color(0xFFB60035),
    0.30f to Color(0xFFCA001C),
    0.42f to Color(0xFFD7000C),
    0.51f to Color(0xFFDB0007),
    1.00f to Color(0xFFE8720A)
)

/**
 * Same colors as the right stops, at even sixths instead of six stops crowded below 0.51.
 */
public val myMcDonaldsGradientRightColorEqualStops: Array<Pair<Float, Color>> = arrayOf(
    0.0000f to Color(0xFF910063),
    0.1667f to Color(0xFF990059),
    0.3333f to Color(0xFFB60035),
    0.5000f to Color(0xFFCA001C),
    0.6667f to Color(0xFFD7000C),
    0.8333f to Color(0xFFDB0007),
    1.0000f to Color(0xFFE8720A)
)

/**
 * Reversing and taking each offset from 1 mirrors the stops, so offsets still rise from 0.00 to 1.00.
 */
public val myMcDonaldsGradientLeftColorStops: Array<Pair<Float, Color>> =
    myMcDonaldsGradientRightColorStops.reversedArray()
        .map { (offset, color) -> (1f - offset) to color }.toTypedArray()

/**
 * startX and endX are pixels, so the blend covers only the first 100 px and the default Clamp tile
 * mode extends the last color beyond that.
 */
public val myMcDonaldsGradientRightBrush: Brush = Brush.horizontalGradient(
    *myMcDonaldsGradientRightColorStops,
    startX = 0f,
    endX = 100f
)

/**
 * With the default start and end, the gradient spans the whole drawn width.
 */
public val myMcDonaldsGradientRightEqualBrush: Brush = Brush.horizontalGradient(
    *myMcDonaldsGradientRightColorEqualStops
)

/**
 * Uses the mirrored stops, so right 0.04 becomes left 0.96, over the same 100 px.
 */
public val myMcDonaldsGradientLeftBrush: Brush = Brush.horizontalGradient(
    *myMcDonaldsGradientLeftColorStops,
    startX = 0f,
    endX = 100f
)

/*
 * Fixed dp dimensions for landscape layouts, kept in one object so screens share the same insets,
 * margins and min/max widths.
 */
package com.ralnotra.compose.ui.utils.extensions

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object LandscapeSizes {
    val hSafeAreaInset: Dp = 62.dp
    /**
     * Reuses the horizontal inset, so changing hSafeAreaInset also moves this margin.
     */
    val hScreenMargin: Dp = hSafeAreaInset
    val topSafeAreaInset: Dp = 0.dp
    val bottomSafeAreaInset: Dp = 21.dp
    val maxImWideWidth: Dp = 220.dp
    val maxHeroBannerWidth: Dp = 388.dp
    val minImageWidth: Dp = 0.dp
    val minColumnWidth: Dp = 280.dp
    val maxColumnWidth: Dp = 450.dp
    val maxFullBleedImageHeight = 280.dp
    val maxDealCardWidth: Dp = 500.dp
    val minDealCardWidth: Dp = 320.dp
}

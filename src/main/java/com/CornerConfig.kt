/*
 * Groups an alignment with separate horizontal and vertical scale factors.
 */
package com

import androidx.compose.ui.Alignment

data class CornerConfig(
    val alignment: Alignment,
    val scaleX: Float,
    val scaleY: Float
)

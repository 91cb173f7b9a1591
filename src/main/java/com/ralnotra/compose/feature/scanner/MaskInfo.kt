package com.ralnotra.compose.feature.scanner

/**
 * Information about the mask for the camera's viewfinder.
 *
 * @property maskWidth Width of the mask.
 * @property maskHeight Height of the mask.
 * @property aspectRatio Aspect ratio of the mask.
 * @property margin Margin of the mask.
 * @property bias Bias position of the mask.
 */
data class MaskInfo(
    val maskWidth: Int,
    val maskHeight: Int,
    val aspectRatio: Float,
    val margin: Int,
    val bias: Float,
)

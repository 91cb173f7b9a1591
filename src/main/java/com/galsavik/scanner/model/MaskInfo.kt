/*
 * Carries the mask geometry that every analyzer passes to getInputImage.
 */
package com.galsavik.scanner.model

data class MaskInfo(
    val maskWidth: Int,
    val maskHeight: Int,
    val aspectRatio: Float,
    val scannerBoxWidthPx: Int,
    val bias: Float
)

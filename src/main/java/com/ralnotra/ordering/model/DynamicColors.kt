/*
 * Pairs a bitmap with text colors and picks the text color that contrasts with textColorSource,
 * returning light over a dark source and dark otherwise.
 */
package com.ralnotra.ordering.model

import android.graphics.Bitmap

import mcdonalds.core.util.ColorModifier

interface DynamicColors {
    val bitmap: Bitmap
    val darkTextColor: Int
    val lightTextColor: Int
    val textColorSource: Int

    fun getTextColor(): Int =
        if (ColorModifier.isColorDark(textColorSource)) {
            lightTextColor
        } else {
            darkTextColor
        }
}

/*
 * Builds a DynamicColor from one caller color, used as both source and fallback, while the dark
 * and light variants are resolved from fixed app color resources through the given Context.
 */
package com

import android.content.Context
import androidx.core.content.ContextCompat
import com.ralnotra.ordering.R
import com.ralnotra.ordering.model.DynamicColor

class DynamicColorImpl(context: Context, color: Int) : DynamicColor {
    override val colorSource: Int
    override val darkColor: Int
    override val lightColor: Int
    val fallbackColor: Int
    init {
        colorSource = color
        darkColor = ContextCompat.getColor(context, R.color.GMA_Lite_Black)
        lightColor = ContextCompat.getColor(context, R.color.GMA_Lite_White)
        fallbackColor = color
    }
}

/*
 * Picks a contrasting color for colorSource, returning lightColor when the source is dark and
 * darkColor otherwise.
 */
package com.ralnotra.ordering.model

import mcdonalds.core.util.ColorModifier

interface DynamicColor {
    val colorSource: Int
    val darkColor: Int
    val lightColor: Int

    fun getColor(): Int {
        return if (ColorModifier.isColorDark(colorSource)) {
            lightColor
        } else {
            darkColor
        }
    }
}

/*
 * Pairs two color ints, one for the top and one for the bottom.
 */
package com.ralnotra.ordering.model

data class Colors(
    val topColor: Int,
    val bottomColor: Int
)

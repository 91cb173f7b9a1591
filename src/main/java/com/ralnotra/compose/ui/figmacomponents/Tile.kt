/*
 * Holds a tile's id, changeable row and column, bitmap and empty flag.
 */
package com.ralnotra.compose.ui.figmacomponents

import android.graphics.Bitmap

data class Tile(
    val id: Int,
    val isEmpty: Boolean = false,
    var row: Int,
    var col: Int,
    val bitmap: Bitmap
)

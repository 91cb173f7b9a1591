/*
 * Names the layout variants a search control can be shown in.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class SearchVersion{
    EXPANDED,
    FULL_WIDTH,
    FLOATING,
}

/*
 * Gives each layout mode its portrait and landscape column counts; only the Row modes scroll
 * horizontally.
 */
package com.galsavik.ui.components

enum class ItemGroupOrientation(
    val portraitColumns: Int,
    val landscapeColumns: Int
) {
    Row(2, 3),
    RowWide(2, 2),
    Column(2, 4),
    ColumnWide(1, 2);

    val isHorizontalScroll: Boolean get() = this == Row || this == RowWide
}

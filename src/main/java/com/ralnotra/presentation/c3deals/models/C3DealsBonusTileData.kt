/*
 * Carries a title and subtitle string pair for a bonus tile.
 */
package com.ralnotra.presentation.c3deals.models

data class C3DealsBonusTileData(
    val title: String,
    val subtitle: String,
)

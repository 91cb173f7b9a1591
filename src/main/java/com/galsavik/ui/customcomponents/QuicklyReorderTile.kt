package com.galsavik.ui.customcomponents

object QuicklyReorderTile {
    /**
     * Only id and name are required; details defaults to no lines.
     */
    data class Item(
        val id: String,
        val name: String,
        val imageUrl: String? = null,
        val imageContentDescription: String? = null,
        val details: List<String> = emptyList()
    )
}

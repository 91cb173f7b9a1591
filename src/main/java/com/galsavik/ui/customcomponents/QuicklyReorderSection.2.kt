package com.galsavik.ui.customcomponents

object QuicklyReorderSection {
    /**
     * Defaults describe an available order with no image and no items.
     */
    data class Order(
        val id: String,
        val title: String,
        val date: String,
        val viewDetailsLabel: String,
        val imageUrl: String? = null,
        val imageContentDescription: String? = null,
        val items: List<QuicklyReorderTile.Item> = emptyList(),
        val isAvailable: Boolean = true,
        val unavailableLabel: String? = null
    )
}

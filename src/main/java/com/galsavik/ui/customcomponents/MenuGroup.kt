package com.galsavik.ui.customcomponents

/**
 * A Category without an image keeps imageUrl null.
 */
object MenuGroup {
    /**
     * Domain model for a menu category.
     */
    data class Category(
        val id: String,
        val title: String,
        val imageUrl: String? = null,
    )
}

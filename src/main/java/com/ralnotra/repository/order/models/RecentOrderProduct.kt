/*
 * Describes one product of a recent order; image fields may be null, and its status list defaults
 * to empty.
 */
package com.ralnotra.repository.order.models

data class RecentOrderProduct(
        val name : String,
        val imageUrl : String?,
        val imageAccessibilityString : String?,
        val thumbnailUrl : String?,
        val items : List<RecentOrderProductItem>,
        val productStatus : List<RecentOrderStatusType> = emptyList()
)

/*
 * Holds one product item: its customization strings, a main-item flag, and statuses that default
 * to empty.
 */
package com.ralnotra.repository.order.models

data class RecentOrderProductItem(
        val name : String,
        val customization : List<String>,
        val isMain : Boolean,
        val itemStatus : List<RecentOrderStatusType> = emptyList()
        )

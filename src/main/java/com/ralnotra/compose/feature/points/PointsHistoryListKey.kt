/*
 * Turns a per-item key function into an index-based one: invoke fetches items[index] and returns
 * whatever key gives for that item.
 */
package com.ralnotra.compose.feature.points

import com.ralnotra.presentation.deals.models.DealsPointsHistoryItem

class PointsHistoryListKey(
    @JvmField val key: (DealsPointsHistoryItem) -> Any?,
    @JvmField val items: List<DealsPointsHistoryItem>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}

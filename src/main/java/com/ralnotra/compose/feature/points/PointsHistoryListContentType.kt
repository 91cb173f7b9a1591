/*
 * Adapts a per-item content-type function to an index-based one by looking up items[index] and
 * applying contentType to it.
 */
package com.ralnotra.compose.feature.points

import com.ralnotra.presentation.deals.models.DealsPointsHistoryItem

class PointsHistoryListContentType(
    @JvmField val contentType: (DealsPointsHistoryItem) -> Any?,
    @JvmField val items: List<DealsPointsHistoryItem>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

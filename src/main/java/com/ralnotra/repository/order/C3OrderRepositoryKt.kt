/*
 * Merges a fetched order into the held one: the fetched copy wins, except a zero totalDue keeps
 * the held total.
 */
package com.ralnotra.repository.order

import com.ralnotra.repository.order.models.C3ActiveOrder

internal fun mergeC3ActiveOrderSnapshot(
    existing: C3ActiveOrder?,
    incoming: C3ActiveOrder,
): C3ActiveOrder {
    if (existing == null) return incoming
    return incoming.copy(
        totalDue =
            incoming.totalDue.takeIf { it != 0L }
                ?: existing.totalDue,
    )
}

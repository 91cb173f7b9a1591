@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import co.touchlab.stately.collections.ConcurrentMutableList
import io.sentry.android.sqlite.SentryCrossProcessCursor
import kotlin.jvm.internal.Lambda

/**
 * Builds a sub-list view of a concurrent list (id 0) or forwards a move to a cursor.
 */
class SubListOrMoveLambda(
    @JvmField val target: Any?,
    @JvmField val firstIndex: Int,
    @JvmField val secondIndex: Int,
    @JvmField val id: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Any id other than 0 treats target as a cursor and passes the indices to onMove as the old
     * and new positions.
     */
    override fun invoke(): Any? = when (id) {
        0 -> {
            val list = target as ConcurrentMutableList<Any?>
            // firstIndex is inclusive and secondIndex exclusive. Out-of-range or reversed indices
            // throw IndexOutOfBoundsException.
            ConcurrentMutableList(list, list.c.subList(firstIndex, secondIndex))
        }
        else -> (target as SentryCrossProcessCursor).a.onMove(firstIndex, secondIndex)
    }
}

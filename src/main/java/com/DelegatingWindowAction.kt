/*
 * Runs one of two deferred actions chosen by mode, casting target and argument to the types that
 * action needs. Mode 0 inserts a collection into a list held by a ConcurrentMutableList, and any
 * other mode fills a CursorWindow from a cursor held by a SentryCrossProcessCursor.
 */
package com

import android.database.CursorWindow
import co.touchlab.stately.collections.ConcurrentMutableList
import io.sentry.android.sqlite.SentryCrossProcessCursor

/**
 * Mode 0 inserts [argument] into a [ConcurrentMutableList] at [position];
 * any other mode fills a cursor window of a [SentryCrossProcessCursor].
 */
class DelegatingWindowAction(
    val target: Any?,
    val position: Int,
    val argument: Any?,
    val mode: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val list = (target as ConcurrentMutableList<Any?>).c
                val elements = argument as Collection<Any?>
                // Returns the Boolean result of addAll, while the other branch returns Unit.
                return list.addAll(position, elements)
            }
            else -> {
                val cursor = (target as SentryCrossProcessCursor).a
                val window = argument as CursorWindow
                cursor.fillWindow(position, window)
                return Unit
            }
        }
    }
}

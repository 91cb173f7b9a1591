/*
 * Producer helpers that forward either the first count elements of a source channel or every
 * element after the first count.
 */
package com

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

suspend fun <T> ProducerScope<T>.takeChannel(count: Int, c: ReceiveChannel<T>) {
    require(count >= 0) { "Requested element count $count is less than zero." }
    if (count == 0) return
    var remaining = count
    for (e in c) {
        send(e)
        // Decrementing before the check stops after exactly count sends: count 2 sends two
        // elements, then leaves the loop.
        if (--remaining == 0) break
    }
}

suspend fun <T> ProducerScope<T>.dropChannel(count: Int, c: ReceiveChannel<T>) {
    require(count >= 0) { "Requested element count $count is less than zero." }
    if (count > 0) {
        var remaining = count
        for (e in c) {
            if (--remaining == 0)
                break
        }
    }

    for (e in c) {
        send(e)
    }
}

/*
 * Predicate that ends a wait once a value arrives or the channel can no longer be read.
 */
package com

import io.ktor.utils.io.ByteReadChannel

class ChannelClosedCheck(
    private val channel: ByteReadChannel
) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean {
        return value != null || channel.isClosedForRead
    }
}

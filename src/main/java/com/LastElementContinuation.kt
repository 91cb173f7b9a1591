/*
 * Suspends until the channel closes and returns its last received element.
 */
package com

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.last

internal suspend fun <E> lastElement(channel: ReceiveChannel<E>): E =
    channel.last()

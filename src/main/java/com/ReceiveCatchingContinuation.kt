/*
 * Suspends on the buffered channel's receiveCatchingOnNoWaiterSuspend with null, 0 and 0L as
 * arguments, then returns the resulting ChannelResult.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "NULL_FOR_NONNULL_TYPE", "EXPOSED_PARAMETER_TYPE")

package com

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelResult

suspend fun ReceiveCatchingContinuation(channel: BufferedChannel<Any?>): ChannelResult<Any?> =
    channel.receiveCatchingOnNoWaiterSuspend(null, 0, 0L)

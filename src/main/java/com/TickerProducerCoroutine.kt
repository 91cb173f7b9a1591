/*
 * Runs the ticker loop for a producer, sending ticks into its own channel after the initial delay.
 * The mode chooses a fixed period or a fixed delay between sends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.channels.fixedDelayTicker
import kotlinx.coroutines.channels.fixedPeriodTicker

suspend fun ProducerScope<Unit>.tickerProducerCoroutine(
    mode: TickerMode,
    initialDelayMillis: Long,
    delayMillis: Long
) {
    when (mode) {
        TickerMode.FIXED_PERIOD -> fixedPeriodTicker(
            initialDelayMillis,
            delayMillis,
            channel
        )

        TickerMode.FIXED_DELAY -> fixedDelayTicker(
            initialDelayMillis,
            delayMillis,
            channel
        )
    }
}

/*
 * Contract for turning a remaining duration into timer text.
 */
package com.ralnotra.presentation.deals.utils

import kotlin.time.Duration

interface DealsRedemptionTimerFormatter {
    fun format(duration: Duration): String
}

/*
 * Declares the rules-building contract and two helpers that classify a deal's schedule and count
 * the days until a redeemed deal's repeat period ends.
 */
package com.ralnotra.presentation.dealsdetails.utils

import com.ralnotra.presentation.dealsdetails.models.DealsDetailsRule
import com.ralnotra.repository.deals.models.DealsDetailsItem
import com.ralnotra.core.utils.isNotNullOrEmpty
import kotlin.math.ceil
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlinx.datetime.DayOfWeek

interface DealsDetailsRulesBuilder {
    fun buildRulesForDeal(deal: DealsDetailsItem): List<DealsDetailsRule>
}

fun getDayTimeRangeType(deal: DealsDetailsItem): DayTimeRange? {
    // A day list counts only when it is non-empty and misses at least one weekday, so all seven
    // days means no day restriction.
    val hasDays = deal.daysOfWeek.isNotNullOrEmpty() && deal.daysOfWeek.orEmpty().containsAll(DayOfWeek.entries).not()

    val hasTimeRange = deal.dailyStartTime != null && deal.dailyEndTime != null

    // Having both parts wins over either one alone, and null is returned when there is neither.
    return if (hasTimeRange && hasDays) {
        DayTimeRange.DayAndTimeRange(
            days = requireNotNull(deal.daysOfWeek),
            startTime = requireNotNull(deal.dailyStartTime),
            endTime = requireNotNull(deal.dailyEndTime)
        )
    } else if (hasTimeRange) {
        DayTimeRange.TimeRange(
            startTime = requireNotNull(deal.dailyStartTime),
            endTime = requireNotNull(deal.dailyEndTime)
        )
    } else if (hasDays) {
        DayTimeRange.DayRange(days = requireNotNull(deal.daysOfWeek))
    } else {
        null
    }
}

fun DealsDetailsItem.Deal.daysLeftUntilRespawn(): Long? {

    val redemptionTime = redemptionTime ?: return null

    val dealRecurrence = repeatableInDays ?: return null

    val dealRespawnTime = redemptionTime + dealRecurrence.days

    val timeLeftUntilRespawn = dealRespawnTime - Clock.System.now()

    // Once the respawn moment has passed there is no countdown.
    if (timeLeftUntilRespawn.isNegative()) {
        return null
    }

    val dayDurationInMillis = 1.days.inWholeMilliseconds

    // Partial days round up, e.g. 36 hours left gives 1.5, returned as 2, while exactly 0 ms left
    // gives 0.
    val leftInDouble = (timeLeftUntilRespawn.inWholeMilliseconds / dayDurationInMillis.toDouble())

    return ceil(leftInDouble).toLong()
}

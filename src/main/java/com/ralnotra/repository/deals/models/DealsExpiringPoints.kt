/*
 * Builds expiring points from a response item, keeping both the raw expiry instant and its
 * formatted date.
 */
package com.ralnotra.repository.deals.models

import com.ralnotra.lib.stringutils.time.LocalDateFormatterWithRC
import com.ralnotra.repository.deals.datasources.models.DealsExpiringPointsResponseItem
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

data class DealsExpiringPoints(
    val points: Int,
    val formattedExpirationDate: String,
    val expirationDate: Instant,
) {
    companion object {
        internal fun from(
            expiringPoints: DealsExpiringPointsResponseItem,
            formatter: LocalDateFormatterWithRC,
            timeZone: TimeZone,
        ): DealsExpiringPoints {
            return DealsExpiringPoints(
                points = expiringPoints.points,
                formattedExpirationDate = formatter.format(expiringPoints.expiryDayUtc.toLocalDateTime(timeZone).date),
                expirationDate = expiringPoints.expiryDayUtc,
            )
        }
    }
}

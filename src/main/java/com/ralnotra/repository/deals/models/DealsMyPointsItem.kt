/*
 * Converts one points-history response item into a display model by choosing an event type and
 * formatting the request date as a local calendar date in the given time zone. The event comes
 * from the API's transaction type and subtype only when the flag is on and a type is present.
 * Otherwise it is inferred from the expiry flag and the sign of the allocated points. The points
 * and expiry flag are copied through unchanged.
 */
package com.ralnotra.repository.deals.models

import com.ralnotra.lib.stringutils.time.LocalDateFormatterWithRC
import com.ralnotra.repository.deals.datasources.models.DealsPointsHistoryResponse
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Instant

public data class DealsMyPointsItem(
    public val points: Int,
    public val isExpired: Boolean,
    public val date: String,
    public val rawDate: Instant,
    public val pointsEvent: DealsPointsEventType
) {
    public enum class DealsPointsEventType {
        Earned, Expired, Used, Reversed, Returned
    }

    public companion object {
        public fun from(
            pointsResponseItem: DealsPointsHistoryResponse.DealsPointsHistoryResponseItem,
            formatter: LocalDateFormatterWithRC,
            timeZone: TimeZone,
            enableReadingPointEventFromAPI: Boolean
        ): DealsMyPointsItem? {
            // The when yields a nullable event, and a null result makes from return null instead
            // of building an item.
            val pointsEventType = with(pointsResponseItem) {
                val transactionType = transactionType
                when {
                    // Subtypes refine only two types: a Return subtype turns an earn into Returned
                    // and a Reversal turns a spend into Reversed, while any other subtype,
                    // including null, keeps Earned or Used.
                    enableReadingPointEventFromAPI && transactionType != null -> when (transactionType) {
                        DealsPointsHistoryResponse.TransactionType.EarnPoints -> {
                            when (transactionSubType) {
                                DealsPointsHistoryResponse.TransactionSubType.Return -> DealsPointsEventType.Returned
                                else -> DealsPointsEventType.Earned
                            }
                        }
                        DealsPointsHistoryResponse.TransactionType.SpendPoints -> {
                            when (transactionSubType) {
                                DealsPointsHistoryResponse.TransactionSubType.Reversal -> DealsPointsEventType.Reversed
                                else -> DealsPointsEventType.Used
                            }
                        }
                        DealsPointsHistoryResponse.TransactionType.ExpirePoints -> DealsPointsEventType.Expired
                    }
                    // The order of the fallback matters: an expiry item is Expired even when its
                    // points are positive, and zero counts as Earned, so 0 gives Earned and -5
                    // gives Used.
                    isPointsExpiry -> DealsPointsEventType.Expired
                    pointsAllocated >= 0 -> DealsPointsEventType.Earned
                    pointsAllocated < 0 -> DealsPointsEventType.Used
                    else -> null
                }
            } ?: return null

            return DealsMyPointsItem(
                points = pointsResponseItem.pointsAllocated,
                isExpired = pointsResponseItem.isPointsExpiry,
                date = formatter.format(pointsResponseItem.dateRequested.toLocalDateTime(timeZone).date),
                rawDate = pointsResponseItem.dateRequested,
                pointsEvent = pointsEventType
            )
        }
    }
}

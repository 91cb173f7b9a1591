/*
 * Describes one points entry: its issue date, optional expiry date, expired flag and point counts.
 */
package mcdonalds.dataprovider.loyalty.model

import java.util.Date

interface TransactionHistory {
    val expiredPoints: Boolean
    val pointsIssued: Date
    val pointsExpires: Date?
    val points: Int
    val totalPointAtMoment: Int
}

/*
 * Immutable value holder implementing TransactionHistory: points, issue date, optional expiry
 * date, running total and an expired flag.
 */
package mcdonalds.dataprovider.me.deal

import java.util.Date

import mcdonalds.dataprovider.loyalty.model.TransactionHistory

data class METransactionHistory(
    override val points: Int,
    override val pointsIssued: Date,
    override val pointsExpires: Date?,
    override val totalPointAtMoment: Int,
    override val expiredPoints: Boolean
): TransactionHistory

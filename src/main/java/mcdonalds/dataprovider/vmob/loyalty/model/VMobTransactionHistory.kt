/*
 * Maps an SDK points transaction to TransactionHistory by copying points, request date and expiry
 * flag, and computing a points expiry date from the issue date plus a day count.
 */
package mcdonalds.dataprovider.vmob.loyalty.model

import co.braviria.sdk.content.loyaltycard.model.PointsTransaction

import java.util.Calendar
import java.util.Date

import mcdonalds.dataprovider.loyalty.model.TransactionHistory

class VMobTransactionHistory(
    vmobTransaction: PointsTransaction,
    private val expireInDays: Int,
    totalPoint: Int
) :
    TransactionHistory {

    override val points: Int = vmobTransaction.pointsAllocated

    override val pointsIssued: Date = vmobTransaction.dateRequested

    private val pointExpire: Date?
        get() {
            // A non-positive day count means the points never expire. For example, points issued 1
            // March with 30 days expire 31 March.
            if (expireInDays <= 0) return null
            val calendar = Calendar.getInstance()
            calendar.time = pointsIssued
            calendar.add(Calendar.DAY_OF_MONTH, expireInDays)
            return calendar.time
        }


    /**
     * Evaluated once at construction, not on each read.
     */
    override val pointsExpires: Date? = pointExpire

    override val totalPointAtMoment: Int = totalPoint

    override val expiredPoints: Boolean = vmobTransaction.isPointsExpiry
}

/*
 * Builds the point transaction history newest first. Each entry gets a running balance that starts
 * from the current point balance, and an expiry date a fixed number of days after its request
 * date.
 */
package mcdonalds.dataprovider.me.deal

import mcdonalds.dataprovider.loyalty.model.TransactionHistory
import mcdonalds.dataprovider.me.feed.PointTransactionHolderFeed
import java.util.Calendar
import java.util.Date

internal class TransactionHistoryMapper(
    private val pointBalance: Int,
    private val expireInDays: Int
) : Function1<PointTransactionHolderFeed, List<TransactionHistory>> {
    override fun invoke(pointTransFeed: PointTransactionHolderFeed): List<TransactionHistory> {
        // Running balance, walking back from the newest transaction
        var balance = pointBalance
        return pointTransFeed
            .pointsRequests
            .sortedByDescending { it.dateRequested }
            .map {
                val cal = Calendar.getInstance()
                // A missing request date uses the current time for both the shown date and the
                // expiry base.
                cal.time = it.dateRequested ?: Date()
                cal.add(Calendar.DATE, expireInDays)

                METransactionHistory(
                    it.pointsAllocated,
                    it.dateRequested ?: Date(),
                    cal.time,
                    balance,
                    it.isPointsExpiry
                ).also { _ ->
                    balance -= it.pointsAllocated
                }
            }
    }
}

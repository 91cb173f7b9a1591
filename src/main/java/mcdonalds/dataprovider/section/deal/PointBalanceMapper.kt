package mcdonalds.dataprovider.section.deal

import com.c78
import com.c88

internal object PointBalanceMapper : (List<LoyaltyCardInstanceRepoWrapper>) -> c88<Int> {

    /**
     * Only the first card instance counts. The result is -1 when the list is empty or the first
     * card is inactive.
     */
    override fun invoke(loyaltyPointCardInstances: List<LoyaltyCardInstanceRepoWrapper>): c88<Int> {
        if (loyaltyPointCardInstances.isNotEmpty()) {
            loyaltyPointCardInstances.first().run {
                return if (isActive) {
                    c78.d(pointsBalance)
                } else {
                    c78.d(-1)
                }
            }
        } else {
            return c78.d(-1)
        }
    }

}

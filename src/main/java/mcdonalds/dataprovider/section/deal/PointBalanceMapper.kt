/*
 * Reads the points balance from the first loyalty card instance, and emits -1 when the list is
 * empty or that card is inactive.
 */
package mcdonalds.dataprovider.section.deal
import io.reactivex.Single
import io.reactivex.SingleSource


internal object PointBalanceMapper : (List<LoyaltyCardInstanceRepoWrapper>) -> SingleSource<Int> {

    override fun invoke(loyaltyPointCardInstances: List<LoyaltyCardInstanceRepoWrapper>): SingleSource<Int> {
        if (loyaltyPointCardInstances.isNotEmpty()) {
            // Only the first instance is checked, so later ones are ignored even when active.
            loyaltyPointCardInstances.first().run {
                return if (isActive) {
                    Single.just(pointsBalance)
                } else {
                    Single.just(-1)
                }
            }
        } else {
            return Single.just(-1)
        }
    }

}

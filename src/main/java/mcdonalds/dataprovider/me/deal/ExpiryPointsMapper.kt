/*
 * Keeps only the expiry point feed entries whose loyalty card id equals loyaltyId and maps each
 * one to an expiry point. An entry with no expiry day gets the current time.
 */
package mcdonalds.dataprovider.me.deal

import mcdonalds.dataprovider.loyalty.model.ExpiryPoint
import mcdonalds.dataprovider.me.feed.ExpiryPointFeed
import java.util.Date

internal class ExpiryPointsMapper(private val loyaltyId: Int) :
    Function1<List<ExpiryPointFeed>, List<ExpiryPoint>> {
    override fun invoke(data: List<ExpiryPointFeed>): List<ExpiryPoint> =
        data
            .filter { it.loyaltyCardId == loyaltyId }
            .map { MEExpiryPoint(it.expiryDayUtc ?: Date(), it.points) }
}

/*
 * Forwards offer, loyalty-card, venue and reservation requests to the object from the inherited
 * proxy(), cast to MEOfferAPI. It returns each delegate result unchanged and adds no state or call
 * order of its own.
 */
package mcdonalds.dataprovider.me.proxies

import com.ServiceProxy
import com.ServiceFactory

import mcdonalds.dataprovider.me.api.MEOfferAPI
import mcdonalds.dataprovider.me.feed.ReserveOfferBody
import mcdonalds.dataprovider.me.feed.UnReserveOfferBody

/** API Service proxy */
class MEOfferAPIServiceProxy(factory: ServiceFactory) : ServiceProxy(factory), MEOfferAPI {

    override fun getLoyaltyCards(merchantId: Int) =
        (proxy() as MEOfferAPI).getLoyaltyCards(merchantId)

    override fun getLoyaltyCardsInstances(merchantId: Int) =
        (proxy() as MEOfferAPI).getLoyaltyCardsInstances(merchantId)

    /**
     * The argument order differs from MENewsAPI.getAdvertisement: here merchantId comes third,
     * after ignoreDailyTimeFilter, so positional calls must match it with care.
     */
    override fun getOffers(
        offset: Int,
        ignoreDailyTimeFilter: Boolean,
        merchantId: Int,
        limit: Int,
        ignoreDayFilter: Boolean,
        isRankedSearch: Boolean
    ) =
        (proxy() as MEOfferAPI).getOffers(
            offset, ignoreDailyTimeFilter, merchantId, limit, ignoreDayFilter, isRankedSearch
        )

    override fun getReturnedOffer() = (proxy() as MEOfferAPI).getReturnedOffer()

    override fun getTermsAndCondition(offerId: Int) =
        (proxy() as MEOfferAPI).getTermsAndCondition(offerId)

    /**
     * Latitude and longitude are forwarded as raw Double values with no range check.
     */
    override fun getVenueId(merchantId: Int, latitude: Double, longitude: Double) =
        (proxy() as MEOfferAPI).getVenueId(merchantId, latitude, longitude)

    override fun reserveOffer(reserveOfferBody: ReserveOfferBody) =
        (proxy() as MEOfferAPI).reserveOffer(reserveOfferBody)

    override fun unReserveOffer(unReserveOfferBody: UnReserveOfferBody) =
        (proxy() as MEOfferAPI).unReserveOffer(unReserveOfferBody)
}

package mcdonalds.dataprovider.me.api

import com.c78
import com.h43
import com.k40
import com.kw6
import com.ow2
import com.r26
import com.y56
import mcdonalds.dataprovider.me.feed.LoyaltyCardFeed
import mcdonalds.dataprovider.me.feed.LoyaltyCardInstanceFeed
import mcdonalds.dataprovider.me.feed.OfferFeed
import mcdonalds.dataprovider.me.feed.ReserveListOfOfferFeed
import mcdonalds.dataprovider.me.feed.ReserveOfferBody
import mcdonalds.dataprovider.me.feed.ReturnedOfferFeed
import mcdonalds.dataprovider.me.feed.TermsAndConditionFeed
import mcdonalds.dataprovider.me.feed.UnReserveOfferBody
import mcdonalds.dataprovider.me.feed.VenueFeed

interface MEOfferAPI {

    /**
     * offset and limit page the list; the three flags are sent as query booleans.
     */
    @ow2("v3/offers")
    fun getOffers(@kw6("offset") offset: Int,
                  @kw6("ignoreDailyTimeFilter") ignoreDailyTimeFilter: Boolean,
                  @kw6("merchantId") merchantId: Int,
                  @kw6("limit") limit: Int,
                  @kw6("ignoreDayFilter") ignoreDayFilter: Boolean,
                  @kw6("isRankedSearch") isRankedSearch: Boolean
    ): c78<List<OfferFeed>>

    @r26("v3/offers/reserveoffers")
    fun reserveOffer(@k40 reserveOfferBody: ReserveOfferBody): c78<ReserveListOfOfferFeed>

    /**
     * A DELETE that carries a body needs hasBody = true; it shares its path with reserveOffer.
     */
    @h43(method = "DELETE", path = "v3/offers/reserveoffers", hasBody = true)
    fun unReserveOffer(@k40 unReserveOfferBody: UnReserveOfferBody): c78<ReserveListOfOfferFeed>

    @ow2("v3/loyaltycards")
    fun getLoyaltyCards(@kw6("merchantId") merchantId: Int): c78<List<LoyaltyCardFeed>>

    /**
     * The camelCase in this path is sent as written, unlike the lowercase paths nearby.
     */
    @ow2("v3/loyaltyCardInstances")
    fun getLoyaltyCardsInstances(@kw6("merchantId") merchantId: Int
    ): c78<List<LoyaltyCardInstanceFeed>>

    /**
     * A list comes back even though only one offerId is given.
     */
    @ow2("v3/offers/{offerId}/termsandconditions")
    fun getTermsAndCondition(@y56("offerId") offerId: Int): c78<List<TermsAndConditionFeed>>

    /**
     * merchantId fills the path, while latitude and longitude go in the query.
     */
    @ow2("v3/merchants/{merchantId}/nearestvenue")
    fun getVenueId(@y56("merchantId") merchantId: Int,
                   @kw6("latitude") latitude: Double,
                   @kw6("longitude") longitude: Double
    ): c78<VenueFeed>

    @ow2("v3/redeemedoffers/renewable")
    fun getReturnedOffer(): c78<List<ReturnedOfferFeed>>
}

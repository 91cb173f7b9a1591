/*
 * Retrofit contract for offers and their reservation, loyalty cards and instances, offer terms,
 * the nearest venue and renewable redeemed offers; merchantId scopes the offer, loyalty card and
 * venue lookups.
 */
package mcdonalds.dataprovider.me.api

import io.reactivex.Single
import retrofit2.http.HTTP
import retrofit2.http.Body
import retrofit2.http.Query
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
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
     * offset and limit page through the results; all six values are always added to the query,
     * with the three flags sent as true or false.
     */
    @GET("v3/offers")
    fun getOffers(@Query("offset") offset: Int,
                  @Query("ignoreDailyTimeFilter") ignoreDailyTimeFilter: Boolean,
                  @Query("merchantId") merchantId: Int,
                  @Query("limit") limit: Int,
                  @Query("ignoreDayFilter") ignoreDayFilter: Boolean,
                  @Query("isRankedSearch") isRankedSearch: Boolean
    ): Single<List<OfferFeed>>

    @POST("v3/offers/reserveoffers")
    fun reserveOffer(@Body reserveOfferBody: ReserveOfferBody): Single<ReserveListOfOfferFeed>

    @HTTP(method = "DELETE", path = "v3/offers/reserveoffers", hasBody = true)
    fun unReserveOffer(@Body unReserveOfferBody: UnReserveOfferBody): Single<ReserveListOfOfferFeed>

    @GET("v3/loyaltycards")
    fun getLoyaltyCards(@Query("merchantId") merchantId: Int): Single<List<LoyaltyCardFeed>>

    /**
     * The path is sent exactly as written, in mixed case, unlike the lowercase v3/loyaltycards
     * route.
     */
    @GET("v3/loyaltyCardInstances")
    fun getLoyaltyCardsInstances(@Query("merchantId") merchantId: Int
    ): Single<List<LoyaltyCardInstanceFeed>>

    @GET("v3/offers/{offerId}/termsandconditions")
    fun getTermsAndCondition(@Path("offerId") offerId: Int): Single<List<TermsAndConditionFeed>>

    /**
     * merchantId goes into the path while the coordinates become query parameters formatted from
     * Double, for example latitude=59.33.
     */
    @GET("v3/merchants/{merchantId}/nearestvenue")
    fun getVenueId(@Path("merchantId") merchantId: Int,
                   @Query("latitude") latitude: Double,
                   @Query("longitude") longitude: Double
    ): Single<VenueFeed>

    @GET("v3/redeemedoffers/renewable")
    fun getReturnedOffer(): Single<List<ReturnedOfferFeed>>
}

/*
 * Fetches one page of advertisements for a merchant, using offset and limit for paging and a
 * language code.
 */
package mcdonalds.dataprovider.me.api

import io.reactivex.Single
import retrofit2.http.Query
import retrofit2.http.GET
import mcdonalds.dataprovider.me.feed.AdvertismentFeed

interface MENewsAPI {
    /**
     * A null placement leaves that parameter out of the URL, while the other five values are
     * always sent.
     */
    @GET("v3/advertisements")
    fun getAdvertisement(@Query("offset") offset: Int,
                         @Query("merchantId") merchantId: Int,
                         @Query("ignoreDailyTimeFilter") ignoreDailyTimeFilter: Boolean,
                         @Query("limit") limit: Int,
                         @Query("placement") placement: String?,
                         @Query("lang") lang: String
    ): Single<List<AdvertismentFeed>>
}

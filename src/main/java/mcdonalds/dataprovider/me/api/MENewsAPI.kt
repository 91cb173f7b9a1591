package mcdonalds.dataprovider.me.api

import com.c78
import com.kw6
import com.ow2
import mcdonalds.dataprovider.me.feed.AdvertismentFeed

interface MENewsAPI {
    /**
     * All six parameters are query values; offset and limit page through the advertisements.
     */
    @ow2("v3/advertisements")
    fun getAdvertisement(@kw6("offset") offset: Int,
                         @kw6("merchantId") merchantId: Int,
                         @kw6("ignoreDailyTimeFilter") ignoreDailyTimeFilter: Boolean,
                         @kw6("limit") limit: Int,
                         @kw6("placement") placement: String,
                         @kw6("lang") lang: String
    ): c78<List<AdvertismentFeed>>
}

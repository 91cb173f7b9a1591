package mcdonalds.dataprovider.me.api

import com.k40
import com.q01
import com.r26
import mcdonalds.dataprovider.me.feed.ActivityBody

interface MEActivityAPI {

    /**
     * The whole ActivityBody is serialized as the request body for v3/activities.
     */
    @r26("v3/activities")
    fun sendActivity(@k40 activities: ActivityBody): q01
}

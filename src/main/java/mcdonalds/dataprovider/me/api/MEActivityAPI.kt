/*
 * Posts an ActivityBody to v3/activities; the Completable only signals success or failure and
 * reads no response body.
 */
package mcdonalds.dataprovider.me.api

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import mcdonalds.dataprovider.me.feed.ActivityBody

interface MEActivityAPI {

    @POST("v3/activities")
    fun sendActivity(@Body activities: ActivityBody): Completable
}

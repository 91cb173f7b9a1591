/*
 * Deducts loyalty points through a remote API. A public deduct call first gets the loyalty id from
 * the LoyaltyPointRepository implementation, then a private deduct posts the points for that id
 * through a Retrofit interface. That interface is built once, at construction, from the factory's
 * base url and client. The Retrofit callback is bridged into a Completable that completes only on
 * HTTP 201. The work is subscribed on the io scheduler, and results arrive on the Android main
 * thread.
 */
package mcdonalds.dataprovider.telnevel.loyalty

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import java.util.Objects

import mcdonalds.dataprovider.loyalty.LoyaltyPointRepository
import mcdonalds.dataprovider.loyalty.LoyaltyPointService
import mcdonalds.dataprovider.telnevel.loyalty.model.BurnPointsModel

class ApeLoyaltyDeductService(loyaltyBurnSourcesFactory: LoyaltyBurnSourcesFactory, buildEnv: String) : LoyaltyPointService, KoinComponent {

    /**
     * Built during construction, so createClient runs here and resolves its interceptors from
     * Koin; the global Koin context must already be started.
     */
    private val service: ApeBurnLoyaltyPointsService = createService(
            apiBaseUrl = loyaltyBurnSourcesFactory.getAPIBaseUrl(buildEnv),
            okHttpClient = loyaltyBurnSourcesFactory.createClient()
    )

    override fun getKoin(): Koin = GlobalContext.get()

    override fun deduct(points: Int): Completable {
        // The point count is captured now, but nothing runs until the returned Completable is
        // subscribed.
        val loyaltyId = LoyaltyPointRepository.implementation.getLoyaltyId()
        // Resolve the loyalty id first, then burn the points for it
        val burn: Completable = loyaltyId.flatMapCompletable { id: Int -> deduct(points, id) }
        // Log failures and move the work onto the configured schedulers
        val scheduled: Completable = burn.doOnError { throwable: Throwable -> throwable.printStackTrace() }.subscribeOn(Schedulers.io())
        return scheduled.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Completable.create wraps the asynchronous enqueue, so the request is only sent on
     * subscription, once per subscriber.
     */
    private fun deduct(points: Int, loyaltyId: Int): Completable = Completable.create { emitter ->
        service.burnPoints(loyaltyId, BurnPointsModel(points))
                .enqueue(object : Callback<Void> {
                    override fun onResponse(call: Call<Void>, response: Response<Void>?) {
                        // Success needs exactly 201; a 200 or 204, or a null response, takes the
                        // error path with the error body's toString() as the message. tryOnError
                        // drops the error if the subscriber has already disposed, so it is not
                        // rethrown globally.
                        response.takeIf { it?.code() == 201 }?.run { emitter.onComplete() } ?: emitter.tryOnError(Exception(response?.errorBody().toString()))
                    }

                    // Transport failures such as timeouts or no connection arrive here, not in
                    // onResponse, and are wrapped in a plain Exception.
                    override fun onFailure(call: Call<Void>, t: kotlin.Throwable?) {
                        t?.printStackTrace()
                        emitter.tryOnError(Exception(t))
                    }
                })
    }

    interface ApeBurnLoyaltyPointsService {
        /**
         * Resolved against the base url, so loyalty id 42 posts to the base url followed by
         * "42/points".
         */
        @POST("{loyaltyId}/points")
        fun burnPoints(@Path(value = "loyaltyId", encoded = true) loyaltyId: Int, @Body body: BurnPointsModel): Call<Void>
    }

    /**
     * baseUrl must be set before build(); a client that is null fails early with the message
     * "client == null".
     */
    private fun createService(apiBaseUrl: String, okHttpClient: OkHttpClient): ApeBurnLoyaltyPointsService {
        return Retrofit.Builder().apply {
            baseUrl(apiBaseUrl)
            addConverterFactory(GsonConverterFactory.create())
            Objects.requireNonNull(okHttpClient, "client == null")
            client(okHttpClient)
        }.build().create(ApeBurnLoyaltyPointsService::class.java)
    }
}

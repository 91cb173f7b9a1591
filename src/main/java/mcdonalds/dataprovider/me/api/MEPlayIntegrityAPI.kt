/*
 * Sends sign-up, device registration, redemption, re-redemption and points requests on con/ and
 * off/ prefixed routes. The Single forms run when subscribed and take an optional integrity token
 * as a header. The Call forms are built but not sent until the caller executes or enqueues them,
 * and a Call runs only once, so a retry needs clone().
 */
package mcdonalds.dataprovider.me.api

import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.HeaderMap
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Header
import retrofit2.http.Path
import mcdonalds.dataprovider.me.account.body.AccessTokenFeed
import mcdonalds.dataprovider.me.account.body.LoginBody
import mcdonalds.dataprovider.me.account.body.SignUpBody
import mcdonalds.dataprovider.me.feed.LoyaltyCardPointFeed
import mcdonalds.dataprovider.me.feed.RedeemedOfferFeed
import mcdonalds.dataprovider.me.feed.RedemptionBody
import mcdonalds.dataprovider.me.feed.UpdatePointBody

/**
 * Each endpoint has three forms: headers plus an X-Dif-Authorization value, headers only, or body
 * only. Only the first form returns Single; the other two return Call.
 */
interface MEPlayIntegrityAPI {

    /**
     * A null integrityToken leaves out X-Dif-Authorization, and the header map must hold no null
     * keys or values, or Retrofit throws while building the request.
     */
    @POST("con/v3/emailregistrations")
    fun singUpWithCustomHeader(@HeaderMap headers: Map<String, String>,
                               @Header("X-Dif-Authorization") integrityToken: String?,
                               @Body singUpBody: SignUpBody): Single<AccessTokenFeed>

    @POST("con/v3/emailregistrations")
    fun constructSignUpCall(@HeaderMap headers: Map<String, String>,
                            @Body singUpBody: SignUpBody): Call<AccessTokenFeed>

    @POST("con/v3/emailregistrations")
    fun constructSignUpCallWithOnlyBody(@Body singUpBody: SignUpBody): Call<AccessTokenFeed>

    /**
     * Same route as MEConsumerAPI.deviceRegister behind the con/ prefix, with caller-supplied
     * headers and an optional integrity header added.
     */
    @POST("con/v3/deviceregistration")
    fun deviceRegister(@HeaderMap headers: Map<String, String>,
                       @Header("X-Dif-Authorization") integrityToken: String?,
                       @Body loginBody: LoginBody): Single<AccessTokenFeed>

    @POST("con/v3/deviceregistration")
    fun constructDeviceRegisterCall(@HeaderMap headers: Map<String, String>,
                                    @Body loginBody: LoginBody): Call<AccessTokenFeed>

    @POST("con/v3/deviceregistration")
    fun constructDeviceRegisterCallWithOnlyBody(@Body loginBody: LoginBody): Call<AccessTokenFeed>

    /**
     * Body and result match MEConsumerAPI.redeemOffer; here the route carries the con/ prefix and
     * extra headers.
     */
    @POST("con/v3/consumers/redeemedoffers")
    fun redeemWithCustomHeader(@HeaderMap headers: Map<String, String>,
                               @Header("X-Dif-Authorization") integrityToken: String?,
                               @Body redemptionBody: RedemptionBody): Single<RedeemedOfferFeed>

    @POST("con/v3/consumers/redeemedoffers")
    fun constructRedeemCall(@HeaderMap headers: Map<String, String>,
                            @Body redemptionBody: RedemptionBody): Call<RedeemedOfferFeed>

    @POST("con/v3/consumers/redeemedoffers")
    fun constructRedeemCallWithOnlyBody(@Body redemptionBody: RedemptionBody): Call<RedeemedOfferFeed>

    @POST("off/v3/redeemedoffers/renewable/generatescancode/{offerId}")
    fun reRedeemOffer(@HeaderMap headers: Map<String, String>,
                      @Header("X-Dif-Authorization") integrityToken: String?,
                      @Path("offerId") offerId: Int): Single<RedeemedOfferFeed>

    /**
     * offerId comes before headers here, unlike the other Call builders; Retrofit binds arguments
     * by annotation, so the order only matters to callers.
     */
    @POST("off/v3/redeemedoffers/renewable/generatescancode/{offerId}")
    fun constructReRedeem(@Path("offerId") offerId: Int,
                          @HeaderMap headers: Map<String, String>): Call<RedeemedOfferFeed>

    /**
     * Carries only the offerId path value and no header map; the POST body is empty.
     */
    @POST("off/v3/redeemedoffers/renewable/generatescancode/{offerId}")
    fun constructReRedeemWithOnlyBody(@Path("offerId") offerId: Int): Call<RedeemedOfferFeed>

    /**
     * Same body and result as MEConsumerAPI.updateLoyaltyPoint, sent on the con/ prefixed route.
     */
    @POST("con/v3/consumers/points")
    fun updateLoyaltyPoint(@HeaderMap headers: Map<String, String>,
                           @Header("X-Dif-Authorization") integrityToken: String?,
                           @Body updatePointBody: UpdatePointBody): Single<LoyaltyCardPointFeed>

    @POST("con/v3/consumers/points")
    fun constructUpdateLoyaltyPointCall(@HeaderMap headers: Map<String, String>,
                                        @Body updatePointBody: UpdatePointBody): Call<LoyaltyCardPointFeed>

    @POST("con/v3/consumers/points")
    fun constructUpdateLoyaltyPointCallWithOnlyBody(@Body updatePointBody: UpdatePointBody): Call<LoyaltyCardPointFeed>
}

package mcdonalds.dataprovider.me.api

import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import mcdonalds.dataprovider.me.account.body.AccessTokenFeed
import mcdonalds.dataprovider.me.account.body.LoginBody
import mcdonalds.dataprovider.me.account.body.SignUpBody
import mcdonalds.dataprovider.me.feed.LoyaltyCardPointFeed
import mcdonalds.dataprovider.me.feed.RedeemedOfferFeed
import mcdonalds.dataprovider.me.feed.RedemptionBody
import mcdonalds.dataprovider.me.feed.UpdatePointBody

/**
 * The signed calls of the SafetyNet path: the same endpoints as [MEPlayIntegrityAPI], with the
 * SafetyNet attestation (built by SNAService from the request) sent as X-Dif-Authorization. The
 * construct* forms only build the request that the attestation is computed from.
 */
interface MESNApi {

    @POST("con/v3/emailregistrations")
    fun singUpWithCustomHeader(@HeaderMap headers: Map<String, String>,
                               @Header("X-Dif-Authorization") safetyNetAuth: String?,
                               @Body singUpBody: SignUpBody): Single<AccessTokenFeed>

    @POST("con/v3/emailregistrations")
    fun constructSignUpCall(@HeaderMap headers: Map<String, String>,
                            @Body singUpBody: SignUpBody): Call<AccessTokenFeed>

    @POST("con/v3/emailregistrations")
    fun constructSignUpCallWithOnlyBody(@Body singUpBody: SignUpBody): Call<AccessTokenFeed>

    @POST("con/v3/deviceregistration")
    fun deviceRegister(@HeaderMap headers: Map<String, String>,
                       @Header("X-Dif-Authorization") safetyNetAuth: String?,
                       @Body loginBody: LoginBody): Single<AccessTokenFeed>

    @POST("con/v3/deviceregistration")
    fun constructDeviceRegisterCall(@HeaderMap headers: Map<String, String>,
                                    @Body loginBody: LoginBody): Call<AccessTokenFeed>

    @POST("con/v3/deviceregistration")
    fun constructDeviceRegisterCallWithOnlyBody(@Body loginBody: LoginBody): Call<AccessTokenFeed>

    @POST("con/v3/consumers/redeemedoffers")
    fun redeemWithCustomHeader(@HeaderMap headers: Map<String, String>,
                               @Header("X-Dif-Authorization") safetyNetAuth: String?,
                               @Body redemptionBody: RedemptionBody): Single<RedeemedOfferFeed>

    @POST("con/v3/consumers/redeemedoffers")
    fun constructRedeemCall(@HeaderMap headers: Map<String, String>,
                            @Body redemptionBody: RedemptionBody): Call<RedeemedOfferFeed>

    @POST("con/v3/consumers/redeemedoffers")
    fun constructRedeemCallWithOnlyBody(@Body redemptionBody: RedemptionBody): Call<RedeemedOfferFeed>

    @POST("off/v3/redeemedoffers/renewable/generatescancode/{offerId}")
    fun reRedeemOffer(@HeaderMap headers: Map<String, String>,
                      @Header("X-Dif-Authorization") safetyNetAuth: String?,
                      @Path("offerId") offerId: Int): Single<RedeemedOfferFeed>

    @POST("off/v3/redeemedoffers/renewable/generatescancode/{offerId}")
    fun constructReRedeem(@Path("offerId") offerId: Int,
                          @HeaderMap headers: Map<String, String>): Call<RedeemedOfferFeed>

    @POST("off/v3/redeemedoffers/renewable/generatescancode/{offerId}")
    fun constructReRedeemWithOnlyBody(@Path("offerId") offerId: Int): Call<RedeemedOfferFeed>

    @POST("con/v3/consumers/points")
    fun updateLoyaltyPoint(@HeaderMap headers: Map<String, String>,
                           @Header("X-Dif-Authorization") safetyNetAuth: String?,
                           @Body updatePointBody: UpdatePointBody): Single<LoyaltyCardPointFeed>

    @POST("con/v3/consumers/points")
    fun constructUpdateLoyaltyPointCall(@HeaderMap headers: Map<String, String>,
                                        @Body updatePointBody: UpdatePointBody): Call<LoyaltyCardPointFeed>

    @POST("con/v3/consumers/points")
    fun constructUpdateLoyaltyPointCallWithOnlyBody(@Body updatePointBody: UpdatePointBody): Call<LoyaltyCardPointFeed>
}

package mcdonalds.dataprovider.me.api

import com.c78
import retrofit2.http.Body
import retrofit2.http.Query
import retrofit2.http.GET
import com.q01
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Header
import retrofit2.http.Path
import mcdonalds.dataprovider.me.account.body.AccessTokenFeed
import mcdonalds.dataprovider.me.account.body.ChangeMFABody
import mcdonalds.dataprovider.me.account.body.ChangePasswordBody
import mcdonalds.dataprovider.me.account.body.ConsentBody
import mcdonalds.dataprovider.me.account.body.ConsumerBody
import mcdonalds.dataprovider.me.account.body.LoginBody
import mcdonalds.dataprovider.me.account.body.LoginMFABody
import mcdonalds.dataprovider.me.account.body.LoginResponseFeed
import mcdonalds.dataprovider.me.account.body.MarketChangeBody
import mcdonalds.dataprovider.me.account.body.ResetPasswordBody
import mcdonalds.dataprovider.me.account.body.TagsFeed
import mcdonalds.dataprovider.me.account.body.TagsUpdateBody
import mcdonalds.dataprovider.me.account.body.VerifyEmailBody
import mcdonalds.dataprovider.me.feed.AccountFeed
import mcdonalds.dataprovider.me.feed.ActivateOfferBody
import mcdonalds.dataprovider.me.feed.CrossReferenceBody
import mcdonalds.dataprovider.me.feed.CrossReferenceFeed
import mcdonalds.dataprovider.me.feed.ExpiryPointFeed
import mcdonalds.dataprovider.me.feed.LoyaltyCardPointFeed
import mcdonalds.dataprovider.me.feed.PointTransactionHolderFeed
import mcdonalds.dataprovider.me.feed.RedeemedOfferFeed
import mcdonalds.dataprovider.me.feed.RedemptionBody
import mcdonalds.dataprovider.me.feed.UpdatePointBody
import mcdonalds.dataprovider.me.feed.VerificationToken

interface MEConsumerAPI {

    /**
     * source=consumer is fixed in the path, so callers cannot change it.
     */
    @GET("v3/consumers/serviceidrequest?source=consumer")
    fun getServiceId(): c78<ConsumerBody>

    @GET("v3/consumers")
    fun getUser(): c78<AccountFeed>

    @PUT("v3/consumers")
    fun updateUser(@Body updateUserBody: AccountFeed): q01

    @POST("v3/consumers/password")
    fun changePassword(@Body changePasswordBody: ChangePasswordBody): c78<AccessTokenFeed>

    @POST("v3/logins")
    fun login(@Body loginBody: LoginBody): c78<LoginResponseFeed>

    @POST("v3/loginwithmfa")
    fun loginMFA(@Body loginMFABody: LoginMFABody): c78<LoginResponseFeed>

    @POST("v3/consumers/resetpassword")
    fun requestResetPassword(@Body resetPasswordBody: ResetPasswordBody): q01

    @POST("v3/consumers/sendemail")
    fun sendVerifyEmail(@Body verifyEmailBody: VerifyEmailBody): q01

    /**
     * Cache-Control is set per call as a header, while numericToken and merchantId go in the query
     * string.
     */
    @GET("v3/consumers/me/verificationtoken")
    fun getVerificationToken(
            @Header("Cache-Control") cacheControl: String,
            @Query("numericToken") numericToken: Boolean,
            @Query("merchantId") merchantId: Int
    ): c78<VerificationToken>

    /**
     * Takes the same LoginBody as login but returns an AccessTokenFeed instead of a
     * LoginResponseFeed.
     */
    @POST("v3/deviceregistration")
    fun deviceRegister(@Body loginBody: LoginBody): c78<AccessTokenFeed>

    @PUT("v3/consumers/market")
    fun changeMarket(@Body marketChangeBody: MarketChangeBody): c78<AccessTokenFeed>

    /**
     * Takes the same body as changeMarket; only the path differs.
     */
    @PUT("v3/consumers/marketwithmfa")
    fun changeMarketMFA(@Body marketChangeBody: MarketChangeBody): c78<AccessTokenFeed>

    @POST("v3/mfa/sendotp")
    fun sendMFA(): q01

    @POST("v3/mfa/resendotp")
    fun resendMFA(): q01

    @POST("v3/mfa/configure")
    fun changeMFA(@Body changeMFABody: ChangeMFABody): q01

    @POST("v3/consumers/redeemedoffers")
    fun redeemOffer(@Body redemptionBody: RedemptionBody): c78<RedeemedOfferFeed>

    /**
     * Shares its path with redeemOffer; the two differ only by annotation, body and return type.
     */
    @GET("v3/consumers/redeemedoffers")
    fun getRedeemedOffers(): c78<List<RedeemedOfferFeed>>

    @POST("v3/consumers/points")
    fun updateLoyaltyPoint(@Body updatePointBody: UpdatePointBody): c78<LoyaltyCardPointFeed>

    /**
     * startDate and endDate are passed through as strings; their format is not checked here.
     */
    @GET("v3/consumers/pointsrequests")
    fun getPointTransaction(@Query("loyaltyCardId") loyaltyCardId: Int,
                            @Query("startDate") startDate: String,
                            @Query("endDate") endDate: String
    ): c78<PointTransactionHolderFeed>

    /**
     * loyaltyCardId fills the path placeholder, while expiringWithinDays goes in the query.
     */
    @GET("v3/consumers/loyaltycards/{loyaltyCardId}/expiringpoints")
    fun getExpiryPoints(@Path("loyaltyCardId") loyaltyCardId: Int,
                        @Query("expiringWithinDays") expiringWithinDays: Int
    ): c78<List<ExpiryPointFeed>>

    @GET("v3/consumers/me/tagvalues")
    fun getTags(): c78<TagsFeed>

    /**
     * Shares the tagvalues path with getTags; the body carries the tag changes.
     */
    @PUT("v3/consumers/me/tagvalues")
    fun updateTags(@Body tagsUpdateBody: TagsUpdateBody): q01

    @GET("v3/consumers/consent")
    fun getConsent(): c78<ConsentBody>

    @POST("v3/consumers/consent")
    fun postConsent(@Body consentBody: ConsentBody): q01

    /**
     * loyaltyInstanceId is a String here, unlike the Int card ids used elsewhere in this
     * interface.
     */
    @POST("v3/consumers/loyaltycardinstances/{loyaltyInstanceId}/offeractivation")
    fun activateOffer(@Path("loyaltyInstanceId") loyaltyInstanceId: String,
                      @Body activateOfferBody: ActivateOfferBody
    ): q01

    @POST("v3/crossreferences")
    fun createCrossRef(@Body crossReferenceBody: CrossReferenceBody): q01

    /**
     * systemType is an Int query value, and a list of cross references comes back.
     */
    @GET("v3/crossreferences")
    fun getCrossRef(@Query("systemType") systemType: Int): c78<List<CrossReferenceFeed>>
}

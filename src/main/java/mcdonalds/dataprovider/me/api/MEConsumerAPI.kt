/*
 * Retrofit contract for the consumer account: profile, password, login and multi-factor steps,
 * market and consent changes, points, tags, offer redemption and cross references. Each Single or
 * Completable sends its request only when subscribed, and a non-2xx status arrives as an error
 * rather than a value. Several routes share one path under different verbs, such as v3/consumers
 * read by GET and written by PUT.
 */
package mcdonalds.dataprovider.me.api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Query
import retrofit2.http.GET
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
     * The source=consumer query is fixed in the relative URL, so every call sends it and no
     * parameter can change it.
     */
    @GET("v3/consumers/serviceidrequest?source=consumer")
    fun getServiceId(): Single<ConsumerBody>

    @GET("v3/consumers")
    fun getUser(): Single<AccountFeed>

    /**
     * Takes the same AccountFeed type that getUser returns, so a fetched profile can be edited and
     * sent back whole.
     */
    @PUT("v3/consumers")
    fun updateUser(@Body updateUserBody: AccountFeed): Completable

    @POST("v3/consumers/password")
    fun changePassword(@Body changePasswordBody: ChangePasswordBody): Single<AccessTokenFeed>

    @POST("v3/logins")
    fun login(@Body loginBody: LoginBody): Single<LoginResponseFeed>

    @POST("v3/loginwithmfa")
    fun loginMFA(@Body loginMFABody: LoginMFABody): Single<LoginResponseFeed>

    @POST("v3/consumers/resetpassword")
    fun requestResetPassword(@Body resetPasswordBody: ResetPasswordBody): Completable

    @POST("v3/consumers/sendemail")
    fun sendVerifyEmail(@Body verifyEmailBody: VerifyEmailBody): Completable

    /**
     * A null cacheControl drops the Cache-Control header entirely; both query values are always
     * sent, numericToken as true or false.
     */
    @GET("v3/consumers/me/verificationtoken")
    fun getVerificationToken(
            @Header("Cache-Control") cacheControl: String?,
            @Query("numericToken") numericToken: Boolean,
            @Query("merchantId") merchantId: Int
    ): Single<VerificationToken>

    /**
     * Posts the same LoginBody type that login uses, but answers with an AccessTokenFeed instead
     * of a LoginResponseFeed.
     */
    @POST("v3/deviceregistration")
    fun deviceRegister(@Body loginBody: LoginBody): Single<AccessTokenFeed>

    @PUT("v3/consumers/market")
    fun changeMarket(@Body marketChangeBody: MarketChangeBody): Single<AccessTokenFeed>

    /**
     * Identical body and result to changeMarket; only the route differs.
     */
    @PUT("v3/consumers/marketwithmfa")
    fun changeMarketMFA(@Body marketChangeBody: MarketChangeBody): Single<AccessTokenFeed>

    /**
     * Neither OTP call takes a body, so Retrofit sends an empty POST body.
     */
    @POST("v3/mfa/sendotp")
    fun sendMFA(): Completable

    @POST("v3/mfa/resendotp")
    fun resendMFA(): Completable

    @POST("v3/mfa/configure")
    fun changeMFA(@Body changeMFABody: ChangeMFABody): Completable

    @POST("v3/consumers/redeemedoffers")
    fun redeemOffer(@Body redemptionBody: RedemptionBody): Single<RedeemedOfferFeed>

    @GET("v3/consumers/redeemedoffers")
    fun getRedeemedOffers(): Single<List<RedeemedOfferFeed>>

    @POST("v3/consumers/points")
    fun updateLoyaltyPoint(@Body updatePointBody: UpdatePointBody): Single<LoyaltyCardPointFeed>

    /**
     * startDate is required, while a null endDate leaves that query parameter out of the URL.
     */
    @GET("v3/consumers/pointsrequests")
    fun getPointTransaction(@Query("loyaltyCardId") loyaltyCardId: Int,
                            @Query("startDate") startDate: String,
                            @Query("endDate") endDate: String?
    ): Single<PointTransactionHolderFeed>

    /**
     * loyaltyCardId fills the path and expiringWithinDays the query, so card 7 and 30 days give
     * v3/consumers/loyaltycards/7/expiringpoints?expiringWithinDays=30.
     */
    @GET("v3/consumers/loyaltycards/{loyaltyCardId}/expiringpoints")
    fun getExpiryPoints(@Path("loyaltyCardId") loyaltyCardId: Int,
                        @Query("expiringWithinDays") expiringWithinDays: Int
    ): Single<List<ExpiryPointFeed>>

    @GET("v3/consumers/me/tagvalues")
    fun getTags(): Single<TagsFeed>

    /**
     * Reads and writes share v3/consumers/me/tagvalues but use separate types, TagsFeed for GET
     * and TagsUpdateBody for PUT.
     */
    @PUT("v3/consumers/me/tagvalues")
    fun updateTags(@Body tagsUpdateBody: TagsUpdateBody): Completable

    @GET("v3/consumers/consent")
    fun getConsent(): Single<ConsentBody>

    /**
     * Unlike tags, consent uses one ConsentBody type for both reading and posting.
     */
    @POST("v3/consumers/consent")
    fun postConsent(@Body consentBody: ConsentBody): Completable

    /**
     * loyaltyInstanceId is a String here, while loyalty card ids elsewhere in this interface are
     * Int; it is URL-encoded into the path.
     */
    @POST("v3/consumers/loyaltycardinstances/{loyaltyInstanceId}/offeractivation")
    fun activateOffer(@Path("loyaltyInstanceId") loyaltyInstanceId: String,
                      @Body activateOfferBody: ActivateOfferBody
    ): Completable

    @POST("v3/crossreferences")
    fun createCrossRef(@Body crossReferenceBody: CrossReferenceBody): Completable

    @GET("v3/crossreferences")
    fun getCrossRef(@Query("systemType") systemType: Int): Single<List<CrossReferenceFeed>>
}

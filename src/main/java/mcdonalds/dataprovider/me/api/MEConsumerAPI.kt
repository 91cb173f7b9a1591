package mcdonalds.dataprovider.me.api

import com.c78
import com.k40
import com.kw6
import com.ow2
import com.q01
import com.r26
import com.s26
import com.y43
import com.y56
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
    @ow2("v3/consumers/serviceidrequest?source=consumer")
    fun getServiceId(): c78<ConsumerBody>

    @ow2("v3/consumers")
    fun getUser(): c78<AccountFeed>

    @s26("v3/consumers")
    fun updateUser(@k40 updateUserBody: AccountFeed): q01

    @r26("v3/consumers/password")
    fun changePassword(@k40 changePasswordBody: ChangePasswordBody): c78<AccessTokenFeed>

    @r26("v3/logins")
    fun login(@k40 loginBody: LoginBody): c78<LoginResponseFeed>

    @r26("v3/loginwithmfa")
    fun loginMFA(@k40 loginMFABody: LoginMFABody): c78<LoginResponseFeed>

    @r26("v3/consumers/resetpassword")
    fun requestResetPassword(@k40 resetPasswordBody: ResetPasswordBody): q01

    @r26("v3/consumers/sendemail")
    fun sendVerifyEmail(@k40 verifyEmailBody: VerifyEmailBody): q01

    /**
     * Cache-Control is set per call as a header, while numericToken and merchantId go in the query
     * string.
     */
    @ow2("v3/consumers/me/verificationtoken")
    fun getVerificationToken(
            @y43("Cache-Control") cacheControl: String,
            @kw6("numericToken") numericToken: Boolean,
            @kw6("merchantId") merchantId: Int
    ): c78<VerificationToken>

    /**
     * Takes the same LoginBody as login but returns an AccessTokenFeed instead of a
     * LoginResponseFeed.
     */
    @r26("v3/deviceregistration")
    fun deviceRegister(@k40 loginBody: LoginBody): c78<AccessTokenFeed>

    @s26("v3/consumers/market")
    fun changeMarket(@k40 marketChangeBody: MarketChangeBody): c78<AccessTokenFeed>

    /**
     * Takes the same body as changeMarket; only the path differs.
     */
    @s26("v3/consumers/marketwithmfa")
    fun changeMarketMFA(@k40 marketChangeBody: MarketChangeBody): c78<AccessTokenFeed>

    @r26("v3/mfa/sendotp")
    fun sendMFA(): q01

    @r26("v3/mfa/resendotp")
    fun resendMFA(): q01

    @r26("v3/mfa/configure")
    fun changeMFA(@k40 changeMFABody: ChangeMFABody): q01

    @r26("v3/consumers/redeemedoffers")
    fun redeemOffer(@k40 redemptionBody: RedemptionBody): c78<RedeemedOfferFeed>

    /**
     * Shares its path with redeemOffer; the two differ only by annotation, body and return type.
     */
    @ow2("v3/consumers/redeemedoffers")
    fun getRedeemedOffers(): c78<List<RedeemedOfferFeed>>

    @r26("v3/consumers/points")
    fun updateLoyaltyPoint(@k40 updatePointBody: UpdatePointBody): c78<LoyaltyCardPointFeed>

    /**
     * startDate and endDate are passed through as strings; their format is not checked here.
     */
    @ow2("v3/consumers/pointsrequests")
    fun getPointTransaction(@kw6("loyaltyCardId") loyaltyCardId: Int,
                            @kw6("startDate") startDate: String,
                            @kw6("endDate") endDate: String
    ): c78<PointTransactionHolderFeed>

    /**
     * loyaltyCardId fills the path placeholder, while expiringWithinDays goes in the query.
     */
    @ow2("v3/consumers/loyaltycards/{loyaltyCardId}/expiringpoints")
    fun getExpiryPoints(@y56("loyaltyCardId") loyaltyCardId: Int,
                        @kw6("expiringWithinDays") expiringWithinDays: Int
    ): c78<List<ExpiryPointFeed>>

    @ow2("v3/consumers/me/tagvalues")
    fun getTags(): c78<TagsFeed>

    /**
     * Shares the tagvalues path with getTags; the body carries the tag changes.
     */
    @s26("v3/consumers/me/tagvalues")
    fun updateTags(@k40 tagsUpdateBody: TagsUpdateBody): q01

    @ow2("v3/consumers/consent")
    fun getConsent(): c78<ConsentBody>

    @r26("v3/consumers/consent")
    fun postConsent(@k40 consentBody: ConsentBody): q01

    /**
     * loyaltyInstanceId is a String here, unlike the Int card ids used elsewhere in this
     * interface.
     */
    @r26("v3/consumers/loyaltycardinstances/{loyaltyInstanceId}/offeractivation")
    fun activateOffer(@y56("loyaltyInstanceId") loyaltyInstanceId: String,
                      @k40 activateOfferBody: ActivateOfferBody
    ): q01

    @r26("v3/crossreferences")
    fun createCrossRef(@k40 crossReferenceBody: CrossReferenceBody): q01

    /**
     * systemType is an Int query value, and a list of cross references comes back.
     */
    @ow2("v3/crossreferences")
    fun getCrossRef(@kw6("systemType") systemType: Int): c78<List<CrossReferenceFeed>>
}

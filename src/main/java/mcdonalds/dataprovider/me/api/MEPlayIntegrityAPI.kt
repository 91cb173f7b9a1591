package mcdonalds.dataprovider.me.api

import com.bb0
import com.c78
import com.f53
import com.k40
import com.r26
import com.y43
import com.y56
import mcdonalds.dataprovider.me.account.body.AccessTokenFeed
import mcdonalds.dataprovider.me.account.body.LoginBody
import mcdonalds.dataprovider.me.account.body.SignUpBody
import mcdonalds.dataprovider.me.feed.LoyaltyCardPointFeed
import mcdonalds.dataprovider.me.feed.RedeemedOfferFeed
import mcdonalds.dataprovider.me.feed.RedemptionBody
import mcdonalds.dataprovider.me.feed.UpdatePointBody

/**
 * Each endpoint has three forms: headers plus an X-Dif-Authorization value, headers only, or body
 * only. Only the first form returns c78; the other two return bb0.
 */
interface MEPlayIntegrityAPI {

    /**
     * integrityToken is sent as X-Dif-Authorization, alongside whatever the headers map holds.
     */
    @r26("con/v3/emailregistrations")
    fun singUpWithCustomHeader(@f53 headers: Map<String, String>,
                               @y43("X-Dif-Authorization") integrityToken: String,
                               @k40 singUpBody: SignUpBody): c78<AccessTokenFeed>

    @r26("con/v3/emailregistrations")
    fun constructSignUpCall(@f53 headers: Map<String, String>,
                            @k40 singUpBody: SignUpBody): bb0<AccessTokenFeed>

    @r26("con/v3/emailregistrations")
    fun constructSignUpCallWithOnlyBody(@k40 singUpBody: SignUpBody): bb0<AccessTokenFeed>

    @r26("con/v3/deviceregistration")
    fun deviceRegister(@f53 headers: Map<String, String>,
                       @y43("X-Dif-Authorization") integrityToken: String,
                       @k40 loginBody: LoginBody): c78<AccessTokenFeed>

    @r26("con/v3/deviceregistration")
    fun constructDeviceRegisterCall(@f53 headers: Map<String, String>,
                                    @k40 loginBody: LoginBody): bb0<AccessTokenFeed>

    @r26("con/v3/deviceregistration")
    fun constructDeviceRegisterCallWithOnlyBody(@k40 loginBody: LoginBody): bb0<AccessTokenFeed>

    @r26("con/v3/consumers/redeemedoffers")
    fun redeemWithCustomHeader(@f53 headers: Map<String, String>,
                               @y43("X-Dif-Authorization") integrityToken: String,
                               @k40 redemptionBody: RedemptionBody): c78<RedeemedOfferFeed>

    @r26("con/v3/consumers/redeemedoffers")
    fun constructRedeemCall(@f53 headers: Map<String, String>,
                            @k40 redemptionBody: RedemptionBody): bb0<RedeemedOfferFeed>

    @r26("con/v3/consumers/redeemedoffers")
    fun constructRedeemCallWithOnlyBody(@k40 redemptionBody: RedemptionBody): bb0<RedeemedOfferFeed>

    /**
     * The re-redeem paths start with off/, while every other path here starts with con/.
     */
    @r26("off/v3/redeemedoffers/renewable/generatescancode/{offerId}")
    fun reRedeemOffer(@f53 headers: Map<String, String>,
                      @y43("X-Dif-Authorization") integrityToken: String,
                      @y56("offerId") offerId: Int): c78<RedeemedOfferFeed>

    /**
     * offerId comes before the headers map, unlike the order in the other construct methods.
     */
    @r26("off/v3/redeemedoffers/renewable/generatescancode/{offerId}")
    fun constructReRedeem(@y56("offerId") offerId: Int,
                          @f53 headers: Map<String, String>): bb0<RedeemedOfferFeed>

    /**
     * Despite the name, no body is sent; offerId alone fills the path.
     */
    @r26("off/v3/redeemedoffers/renewable/generatescancode/{offerId}")
    fun constructReRedeemWithOnlyBody(@y56("offerId") offerId: Int): bb0<RedeemedOfferFeed>

    @r26("con/v3/consumers/points")
    fun updateLoyaltyPoint(@f53 headers: Map<String, String>,
                           @y43("X-Dif-Authorization") integrityToken: String,
                           @k40 updatePointBody: UpdatePointBody): c78<LoyaltyCardPointFeed>

    @r26("con/v3/consumers/points")
    fun constructUpdateLoyaltyPointCall(@f53 headers: Map<String, String>,
                                        @k40 updatePointBody: UpdatePointBody): bb0<LoyaltyCardPointFeed>

    @r26("con/v3/consumers/points")
    fun constructUpdateLoyaltyPointCallWithOnlyBody(@k40 updatePointBody: UpdatePointBody): bb0<LoyaltyCardPointFeed>
}

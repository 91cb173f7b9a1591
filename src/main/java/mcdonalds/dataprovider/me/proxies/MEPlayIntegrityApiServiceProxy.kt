/*
 * Implements MEPlayIntegrityAPI by forwarding each call to the object from the inherited proxy(),
 * cast to that interface. It offers two styles. Five methods return an RxJava Single and take a
 * header map, a nullable integrity token, and a body or offer id. The construct methods return a
 * Retrofit Call, which the caller must still execute or enqueue. Headers, tokens and bodies pass
 * through unchanged, and nothing is stored between calls.
 */
package mcdonalds.dataprovider.me.proxies

import io.reactivex.Single
import retrofit2.Call
import com.ServiceProxy
import com.ServiceFactory

import mcdonalds.dataprovider.me.account.body.AccessTokenFeed
import mcdonalds.dataprovider.me.account.body.LoginBody
import mcdonalds.dataprovider.me.account.body.SignUpBody
import mcdonalds.dataprovider.me.api.MEPlayIntegrityAPI
import mcdonalds.dataprovider.me.feed.LoyaltyCardPointFeed
import mcdonalds.dataprovider.me.feed.RedeemedOfferFeed
import mcdonalds.dataprovider.me.feed.RedemptionBody
import mcdonalds.dataprovider.me.feed.UpdatePointBody

/** API Service proxy */
class MEPlayIntegrityApiServiceProxy(factory: ServiceFactory) : ServiceProxy(factory),
    MEPlayIntegrityAPI {

    /**
     * A null integrityToken is forwarded as null; this layer neither fetches nor checks the token.
     */
    override fun deviceRegister(
        headers: Map<String, String>,
        integrityToken: String?,
        loginBody: LoginBody
    ): Single<AccessTokenFeed> =
        (proxy() as MEPlayIntegrityAPI).deviceRegister(headers, integrityToken, loginBody)

    override fun singUpWithCustomHeader(
        headers: Map<String, String>,
        integrityToken: String?,
        singUpBody: SignUpBody
    ): Single<AccessTokenFeed> =
        (proxy() as MEPlayIntegrityAPI).singUpWithCustomHeader(
            headers, integrityToken, singUpBody
        )

    override fun redeemWithCustomHeader(
        headers: Map<String, String>,
        integrityToken: String?,
        redemptionBody: RedemptionBody
    ): Single<RedeemedOfferFeed> =
        (proxy() as MEPlayIntegrityAPI).redeemWithCustomHeader(
            headers, integrityToken, redemptionBody
        )

    /**
     * This shares its name with MEConsumerAPI.updateLoyaltyPoint but adds headers and an integrity
     * token; both return Single<LoyaltyCardPointFeed>.
     */
    override fun updateLoyaltyPoint(
        headers: Map<String, String>,
        integrityToken: String?,
        updatePointBody: UpdatePointBody
    ): Single<LoyaltyCardPointFeed> =
        (proxy() as MEPlayIntegrityAPI).updateLoyaltyPoint(
            headers, integrityToken, updatePointBody
        )

    /**
     * This method takes an offer id instead of a body, and the headers and token still come first.
     */
    override fun reRedeemOffer(
        headers: Map<String, String>,
        integrityToken: String?,
        offerId: Int
    ): Single<RedeemedOfferFeed> =
        (proxy() as MEPlayIntegrityAPI).reRedeemOffer(headers, integrityToken, offerId)

    /**
     * The construct methods return Call rather than Single and take no integrityToken. Each has a
     * WithOnlyBody twin that also drops the headers.
     */
    override fun constructDeviceRegisterCall(
        headers: Map<String, String>,
        loginBody: LoginBody
    ): Call<AccessTokenFeed> =
        (proxy() as MEPlayIntegrityAPI).constructDeviceRegisterCall(headers, loginBody)

    /**
     * A Retrofit Call can be executed only once, so a retry needs clone() on the returned Call.
     */
    override fun constructDeviceRegisterCallWithOnlyBody(loginBody: LoginBody): Call<AccessTokenFeed> =
        (proxy() as MEPlayIntegrityAPI).constructDeviceRegisterCallWithOnlyBody(loginBody)

    override fun constructSignUpCall(
        headers: Map<String, String>,
        singUpBody: SignUpBody
    ): Call<AccessTokenFeed> =
        (proxy() as MEPlayIntegrityAPI).constructSignUpCall(headers, singUpBody)

    override fun constructSignUpCallWithOnlyBody(singUpBody: SignUpBody): Call<AccessTokenFeed> =
        (proxy() as MEPlayIntegrityAPI).constructSignUpCallWithOnlyBody(singUpBody)

    override fun constructRedeemCall(
        headers: Map<String, String>,
        redemptionBody: RedemptionBody
    ): Call<RedeemedOfferFeed> =
        (proxy() as MEPlayIntegrityAPI).constructRedeemCall(headers, redemptionBody)

    override fun constructRedeemCallWithOnlyBody(redemptionBody: RedemptionBody): Call<RedeemedOfferFeed> =
        (proxy() as MEPlayIntegrityAPI).constructRedeemCallWithOnlyBody(redemptionBody)

    /**
     * The parameter order is offerId then headers, the reverse of reRedeemOffer, where headers
     * lead and offerId comes last.
     */
    override fun constructReRedeem(
        offerId: Int,
        headers: Map<String, String>
    ): Call<RedeemedOfferFeed> =
        (proxy() as MEPlayIntegrityAPI).constructReRedeem(offerId, headers)

    /**
     * Only the offer id is passed on.
     */
    override fun constructReRedeemWithOnlyBody(offerId: Int): Call<RedeemedOfferFeed> =
        (proxy() as MEPlayIntegrityAPI).constructReRedeemWithOnlyBody(offerId)

    override fun constructUpdateLoyaltyPointCall(
        headers: Map<String, String>,
        updatePointBody: UpdatePointBody
    ): Call<LoyaltyCardPointFeed> =
        (proxy() as MEPlayIntegrityAPI).constructUpdateLoyaltyPointCall(headers, updatePointBody)

    /**
     * This has the same result type as updateLoyaltyPoint above, but comes as an unstarted Call
     * rather than a Single.
     */
    override fun constructUpdateLoyaltyPointCallWithOnlyBody(updatePointBody: UpdatePointBody): Call<LoyaltyCardPointFeed> =
        (proxy() as MEPlayIntegrityAPI).constructUpdateLoyaltyPointCallWithOnlyBody(updatePointBody)
}

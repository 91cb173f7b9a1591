/*
 * Implements MESNApi by forwarding every call unchanged to the object returned by the inherited
 * proxy(), cast to MESNApi, so the real request building lives in that object. The methods come in
 * families per operation: device register, re-redeem, redeem, sign-up and loyalty point update.
 * Each construct* method returns a Retrofit Call, either in a variant taking explicit headers or
 * in a WithOnlyBody variant taking only the payload. The remaining methods return an RxJava Single
 * and also pass a nullable safetyNetAuth value. No state is kept here beyond what ServiceProxy
 * holds.
 */
package mcdonalds.dataprovider.me.proxies

import io.reactivex.Single
import retrofit2.Call
import com.ServiceFactory
import com.ServiceProxy
import mcdonalds.dataprovider.me.account.body.AccessTokenFeed
import mcdonalds.dataprovider.me.account.body.LoginBody
import mcdonalds.dataprovider.me.account.body.SignUpBody
import mcdonalds.dataprovider.me.api.MESNApi
import mcdonalds.dataprovider.me.feed.LoyaltyCardPointFeed
import mcdonalds.dataprovider.me.feed.RedeemedOfferFeed
import mcdonalds.dataprovider.me.feed.RedemptionBody
import mcdonalds.dataprovider.me.feed.UpdatePointBody

/**
 * The factory goes straight to ServiceProxy, and proxy() is called afresh inside every method. If
 * it returns something that is not an MESNApi, the cast throws ClassCastException when the method
 * is called, not at construction.
 */
class MESNApiServiceProxy(
    factory: ServiceFactory
) : ServiceProxy(factory), MESNApi {

    /**
     * The headers map is passed through untouched; this layer adds, removes or checks nothing in
     * it.
     */
    override fun constructDeviceRegisterCall(headers: Map<String, String>,
                                             loginBody: LoginBody):
            Call<AccessTokenFeed> =
        (proxy() as MESNApi).constructDeviceRegisterCall(headers, loginBody)

    override fun constructDeviceRegisterCallWithOnlyBody(loginBody: LoginBody):
            Call<AccessTokenFeed> =
        (proxy() as MESNApi).constructDeviceRegisterCallWithOnlyBody(loginBody)

    override fun constructReRedeem(offerId: Int, headers: Map<String, String>):
            Call<RedeemedOfferFeed> =
        (proxy() as MESNApi).constructReRedeem(offerId, headers)

    /**
     * Re-redeem takes only the offer id and no body type; its Call and Single versions differ only
     * in headers and safetyNetAuth.
     */
    override fun constructReRedeemWithOnlyBody(offerId: Int): Call<RedeemedOfferFeed> =
        (proxy() as MESNApi).constructReRedeemWithOnlyBody(offerId)

    override fun constructRedeemCall(headers: Map<String, String>,
                                     redemptionBody: RedemptionBody):
            Call<RedeemedOfferFeed> = (proxy() as MESNApi).constructRedeemCall(headers, redemptionBody)

    override fun constructRedeemCallWithOnlyBody(redemptionBody: RedemptionBody):
            Call<RedeemedOfferFeed> = (proxy() as MESNApi).constructRedeemCallWithOnlyBody(redemptionBody)

    override fun constructSignUpCall(headers: Map<String, String>, singUpBody: SignUpBody):
            Call<AccessTokenFeed> = (proxy() as MESNApi).constructSignUpCall(headers, singUpBody)

    override fun constructSignUpCallWithOnlyBody(singUpBody: SignUpBody):
            Call<AccessTokenFeed> = (proxy() as MESNApi).constructSignUpCallWithOnlyBody(singUpBody)

    override fun constructUpdateLoyaltyPointCall(headers: Map<String, String>,
                                                 updatePointBody: UpdatePointBody):
            Call<LoyaltyCardPointFeed> =
        (proxy() as MESNApi).constructUpdateLoyaltyPointCall(headers, updatePointBody)

    override fun constructUpdateLoyaltyPointCallWithOnlyBody(updatePointBody: UpdatePointBody):
            Call<LoyaltyCardPointFeed> =
        (proxy() as MESNApi).constructUpdateLoyaltyPointCallWithOnlyBody(updatePointBody)

    /**
     * The Single-returning methods forward safetyNetAuth even when it is null, so any handling of
     * a missing attestation value is left to the delegate.
     */
    override fun deviceRegister(headers: Map<String, String>, safetyNetAuth: String?,
                                loginBody: LoginBody): Single<AccessTokenFeed> =
        (proxy() as MESNApi).deviceRegister(headers, safetyNetAuth, loginBody)

    override fun reRedeemOffer(headers: Map<String, String>, safetyNetAuth: String?,
                               offerId: Int): Single<RedeemedOfferFeed> =
        (proxy() as MESNApi).reRedeemOffer(headers, safetyNetAuth, offerId)

    override fun redeemWithCustomHeader(headers: Map<String, String>, safetyNetAuth: String?,
                                        redemptionBody: RedemptionBody): Single<RedeemedOfferFeed> =
        (proxy() as MESNApi).redeemWithCustomHeader(headers, safetyNetAuth, redemptionBody)

    override fun singUpWithCustomHeader(headers: Map<String, String>, safetyNetAuth: String?,
                                        singUpBody: SignUpBody): Single<AccessTokenFeed> =
        (proxy() as MESNApi).singUpWithCustomHeader(headers, safetyNetAuth, singUpBody)

    override fun updateLoyaltyPoint(headers: Map<String, String>, safetyNetAuth: String?,
                                    updatePointBody: UpdatePointBody): Single<LoyaltyCardPointFeed> =
        (proxy() as MESNApi).updateLoyaltyPoint(headers, safetyNetAuth, updatePointBody)
}

/*
 * Implements MEConsumerAPI by forwarding account, login, MFA, consent, tag, offer and
 * loyalty-point calls to the object from the inherited proxy(), cast to MEConsumerAPI. Every
 * method passes its arguments through in the same order and returns the delegate's result, so
 * return types follow the interface. The one exception is createCrossRef, which wraps the result
 * so that it stores a push token in the UserPrefManager given to the constructor; no other method
 * here uses that manager. The cast is checked on each call, so an object from proxy() that does
 * not implement MEConsumerAPI throws ClassCastException at that point.
 */
package mcdonalds.dataprovider.me.proxies

import io.reactivex.Completable
import io.reactivex.Single
import com.ServiceProxy
import com.ServiceFactory

import mcdonalds.dataprovider.UserPrefManager
import mcdonalds.dataprovider.me.account.body.ChangeMFABody
import mcdonalds.dataprovider.me.account.body.ChangePasswordBody
import mcdonalds.dataprovider.me.account.body.ConsentBody
import mcdonalds.dataprovider.me.account.body.LoginBody
import mcdonalds.dataprovider.me.account.body.LoginMFABody
import mcdonalds.dataprovider.me.account.body.MarketChangeBody
import mcdonalds.dataprovider.me.account.body.ResetPasswordBody
import mcdonalds.dataprovider.me.account.body.TagsUpdateBody
import mcdonalds.dataprovider.me.account.body.VerifyEmailBody
import mcdonalds.dataprovider.me.api.MEConsumerAPI
import mcdonalds.dataprovider.me.feed.AccountFeed
import mcdonalds.dataprovider.me.feed.ActivateOfferBody
import mcdonalds.dataprovider.me.feed.CrossReferenceBody
import mcdonalds.dataprovider.me.feed.LoyaltyCardPointFeed
import mcdonalds.dataprovider.me.feed.RedemptionBody
import mcdonalds.dataprovider.me.feed.UpdatePointBody

/** API Service proxy */
class MEConsumerAPIServiceProxy(
    factory: ServiceFactory, private val prefManager: UserPrefManager
) : ServiceProxy(factory), MEConsumerAPI {

    /**
     * Both the id and the body pass through untouched, and no validation happens in this layer.
     */
    override fun activateOffer(loyaltyInstanceId: String, activateOfferBody: ActivateOfferBody) =
        (proxy() as MEConsumerAPI).activateOffer(loyaltyInstanceId, activateOfferBody)

    override fun changeMarket(marketChangeBody: MarketChangeBody) =
        (proxy() as MEConsumerAPI).changeMarket(marketChangeBody)

    override fun changeMarketMFA(marketChangeBody: MarketChangeBody) =
        (proxy() as MEConsumerAPI).changeMarketMFA(marketChangeBody)

    override fun changeMFA(changeMFABody: ChangeMFABody) =
        (proxy() as MEConsumerAPI).changeMFA(changeMFABody)

    // Stores the cross reference's external id as push token once the call completes
    override fun createCrossRef(crossReferenceBody: CrossReferenceBody) =
        (proxy() as MEConsumerAPI).createCrossRef(crossReferenceBody)
            .doOnComplete {
                // doOnComplete fires only when the delegate's result is subscribed and completes
                // successfully; on error the stored push token is left as it was. externalId is
                // read when completion happens, not when createCrossRef is called, and every
                // subscription that completes writes it again.
                prefManager.setPushToken(crossReferenceBody.externalId)
            }

    override fun deviceRegister(loginBody: LoginBody) =
        (proxy() as MEConsumerAPI).deviceRegister(loginBody)

    override fun getConsent() = (proxy() as MEConsumerAPI).getConsent()

    override fun getCrossRef(systemType: Int) =
        (proxy() as MEConsumerAPI).getCrossRef(systemType)

    override fun getExpiryPoints(loyaltyCardId: Int, expiringWithinDays: Int) =
        (proxy() as MEConsumerAPI).getExpiryPoints(loyaltyCardId, expiringWithinDays)

    /**
     * endDate may be null and is forwarded as null, while startDate is always required.
     */
    override fun getPointTransaction(loyaltyCardId: Int, startDate: String, endDate: String?) =
        (proxy() as MEConsumerAPI).getPointTransaction(loyaltyCardId, startDate, endDate)

    override fun getRedeemedOffers() =
        (proxy() as MEConsumerAPI).getRedeemedOffers()

    override fun getServiceId() = (proxy() as MEConsumerAPI).getServiceId()

    override fun getTags() = (proxy() as MEConsumerAPI).getTags()

    override fun getUser() = (proxy() as MEConsumerAPI).getUser()

    /**
     * cacheControl may be null and is forwarded as is, together with the numeric-token flag and
     * the merchant id.
     */
    override fun getVerificationToken(cacheControl: String?, numericToken: Boolean, merchantId: Int) =
        (proxy() as MEConsumerAPI).getVerificationToken(cacheControl, numericToken, merchantId)

    override fun login(loginBody: LoginBody) = (proxy() as MEConsumerAPI).login(loginBody)

    override fun loginMFA(loginMFABody: LoginMFABody) =
        (proxy() as MEConsumerAPI).loginMFA(loginMFABody)

    override fun changePassword(changePasswordBody: ChangePasswordBody) =
        (proxy() as MEConsumerAPI).changePassword(changePasswordBody)

    override fun postConsent(consentBody: ConsentBody) =
        (proxy() as MEConsumerAPI).postConsent(consentBody)

    override fun redeemOffer(redemptionBody: RedemptionBody) =
        (proxy() as MEConsumerAPI).redeemOffer(redemptionBody)

    override fun requestResetPassword(resetPasswordBody: ResetPasswordBody) =
        (proxy() as MEConsumerAPI).requestResetPassword(resetPasswordBody)

    override fun resendMFA() = (proxy() as MEConsumerAPI).resendMFA()

    override fun sendMFA() = (proxy() as MEConsumerAPI).sendMFA()

    override fun sendVerifyEmail(verifyEmailBody: VerifyEmailBody) =
        (proxy() as MEConsumerAPI).sendVerifyEmail(verifyEmailBody)

    /**
     * This method and updateTags declare their return types explicitly, so a change to the
     * interface's return type fails to compile here instead of being inferred.
     */
    override fun updateLoyaltyPoint(updatePointBody: UpdatePointBody): Single<LoyaltyCardPointFeed> =
        (proxy() as MEConsumerAPI).updateLoyaltyPoint(updatePointBody)

    override fun updateTags(tagsUpdateBody: TagsUpdateBody): Completable =
        (proxy() as MEConsumerAPI).updateTags(tagsUpdateBody)

    override fun updateUser(updateUserBody: AccountFeed) =
        (proxy() as MEConsumerAPI).updateUser(updateUserBody)
}

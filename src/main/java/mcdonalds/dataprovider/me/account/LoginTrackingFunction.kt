/*
 * Finishes a login once tags and consents are known. It records a REGISTER or LOGIN tracking event
 * and copies the tags and consents onto the model. It then passes a success Resource to
 * accountModelSubject and returns a source that either adjusts system tags and market, or fails
 * with TERMS_NEED_TO_ACCEPT.
 */
package mcdonalds.dataprovider.me.account

import io.reactivex.Completable
import io.reactivex.CompletableSource
import kotlin.Pair
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel

internal class LoginTrackingFunction(private val repository: MEAccountRepository,
                                     private val accountDataModel: MEAccountDataModel,
                                     private val termsConsent: String) : (Pair<List<String>, Map<String, Boolean>>) -> CompletableSource {
    override fun invoke(tagAndConsent: Pair<List<String>, Map<String, Boolean>>): CompletableSource {
        // The flag is consumed here. Only the first login after an MFA challenge from registration
        // is tracked as REGISTER, and every later login is tracked as LOGIN.
        if (repository.MFAChallangeFromRegister) {
            repository.MFAChallangeFromRegister = false
            TrackingManager.track(TrackingModel(TrackingModel.Event.REGISTER))
        } else {
            TrackingManager.track(TrackingModel(TrackingModel.Event.LOGIN))
        }
        // The tags and consents must be set before the success Resource is sent and before
        // isConsentAccepted reads them.
        accountDataModel.tags = tagAndConsent.first
        accountDataModel.consent = tagAndConsent.second
        // Only emptiness flags are logged, never the email or name values themselves.
        repository.getCrashlytics().log("loginResponseHandler, accountDataModel.email null or empty?: " +
                "${accountDataModel.email.isNullOrEmpty()} " +
                "accountDataModel.firstName null or empty?: " +
                "${accountDataModel.firstName.isNullOrEmpty()}")
        repository.accountModelSubject.c(Resource.success(accountDataModel))
        // The first tag that starts with the prefix decides the market. For example,
        // "merchantId42" gives changeMarketIDIfNeeded("42"). With no such tag, an empty string is
        // passed.
        return if (accountDataModel.isConsentAccepted(termsConsent)) {
            // The market id is carried in a tag prefixed with "merchantId"
            tagAndConsent.first.find { it.startsWith("merchantId") }?.let {
                repository.correctSystemTag(tagAndConsent.first)
                        .e(repository.changeMarketIDIfNeeded(it.removePrefix("merchantId")))
            } ?: repository.correctSystemTag(tagAndConsent.first).e(
                    repository.changeMarketIDIfNeeded(""))
        } else {
            repository.getCrashlytics().log("loginResponseHandler: consentNotAccepted")
            // The success Resource has already been sent at this point, even though this branch
            // returns the terms error.
            Completable.k(McDException("MEAccountRepository : loginResponseHandler", McDError.TERMS_NEED_TO_ACCEPT))
        }
    }
}

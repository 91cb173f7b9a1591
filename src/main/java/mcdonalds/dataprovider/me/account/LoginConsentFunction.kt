/*
 * Runs the steps after login for one account model. It first builds a market change from the
 * model's current market, then pairs the repository's tags with its consent status, then passes
 * that pair to LoginTrackingFunction.
 */
package mcdonalds.dataprovider.me.account

import io.reactivex.CompletableSource
import com.k78
import com.nu
import com.pl3

internal class LoginConsentFunction(private val repository: MEAccountRepository, private val termsConsent: String) : (MEAccountDataModel) -> CompletableSource {
    override fun invoke(accountDataModel: MEAccountDataModel): CompletableSource {
        val marketChange = repository.changeMarketIDIfNeeded(accountDataModel.currentMarket.toString())
        // The error reporter and the tracking function are created on every call around the same
        // accountDataModel. As a result, terms errors and login tracking both act on the model
        // being logged in.
        val termsErrorReporter = TermsErrorReporter(repository, accountDataModel)
        // Combines the tags with the consent status, reporting a terms error from the consent request
        val tagAndConsent = pl3.f0(repository.tag,
                k78(repository.consentStatus, { error: Throwable -> termsErrorReporter(error) }, 0))
        val loginTracking = LoginTrackingFunction(repository, accountDataModel, termsConsent)
        // The pair holds the tags first and the consent map second, matching the Pair type that
        // LoginTrackingFunction expects.
        return marketChange.e(nu(5, tagAndConsent,
                { tagsAndConsents: Pair<List<String>, Map<String, Boolean>> -> loginTracking(tagsAndConsents) }))
    }
}

/*
 * Final step of loading the account: it updates the lazily built MEAccountDataModel and reports
 * loyalty consent to tracking. It then gives the model to the string transformer and hands it to
 * accountModelSubject as Resource.success.
 */
package mcdonalds.dataprovider.me.account

import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.me.feed.AccountFeed
import mcdonalds.dataprovider.resources.MustacheStringTransformer
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.PropertyModel

internal class LoadAccountModelSubscriber(
    private val accountDataModelDelegate: Lazy<MEAccountDataModel?>,
    private val repository: MEAccountRepository,
) : (Pair<AccountFeed?, Pair<Map<String, Boolean>?, List<String>?>>) -> Unit {
    override fun invoke(q: Pair<AccountFeed?, Pair<Map<String, Boolean>?, List<String>?>>) {
        // Reading value builds the model on first access. If the result is null, nothing is
        // tracked or passed on.
        accountDataModelDelegate.value?.let { accountModel ->
            if (repository.isMFAActivated) {
                accountModel.mfaEnabled = true
            }
            accountModel.consent.forEach {
                // Only the loyalty entry is tracked, sent as its Boolean text; for example, true
                // becomes "true".
                if (it.key == "loyalty") {
                    TrackingManager.setProperty(
                        PropertyModel(
                        PropertyModel.Property.LOYALTY_CONSENT,
                        it.value.toString()
                    ))
                }
            }
            MustacheStringTransformer.getsInstance().putAccountData(accountModel).l()
            repository.accountModelSubject.c(Resource.success(accountModel))
        }
    }
}

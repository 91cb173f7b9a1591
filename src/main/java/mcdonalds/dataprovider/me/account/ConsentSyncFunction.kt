/*
 * Passes the account model along, first sending any consents kept from registration as accepted
 * for the account's email. The clear step then empties that list, so later calls skip the request.
 */
package mcdonalds.dataprovider.me.account
import io.reactivex.Single
import io.reactivex.SingleSource


internal class ConsentSyncFunction(private val repository: MEAccountRepository) : (MEAccountDataModel) -> SingleSource<MEAccountDataModel> {
    // Sends consents left over from registration, then clears them once sent
    override fun invoke(it: MEAccountDataModel): SingleSource<MEAccountDataModel> = if (repository.leftOverConsentFromRegister.isEmpty()) {
        // With no leftover consents, the model is returned at once and no consent request is made.
        Single.just(it)
    } else {
        repository.updateConsentStatus(it.email, true, repository.leftOverConsentFromRegister).h {
            clearLeftOverConsent(repository)
        }.q(it)
    }

    /**
     * Once the list is empty, the next invoke takes the Single.just branch.
     */
    private fun clearLeftOverConsent(repository: MEAccountRepository) { repository.leftOverConsentFromRegister = emptyList() }
}

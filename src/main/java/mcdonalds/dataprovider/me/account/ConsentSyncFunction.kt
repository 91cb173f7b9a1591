package mcdonalds.dataprovider.me.account

import com.c78
import com.c88

internal class ConsentSyncFunction(private val repository: MEAccountRepository) : (MEAccountDataModel) -> c88<MEAccountDataModel> {
    // Sends consents left over from registration, then clears them once sent
    override fun invoke(it: MEAccountDataModel): c88<MEAccountDataModel> = if (repository.leftOverConsentFromRegister.isEmpty()) {
        c78.d(it)
    } else {
        repository.updateConsentStatus(it.email, true, repository.leftOverConsentFromRegister).h {
            clearLeftOverConsent(repository)
        }.q(it)
    }

    /**
     * Emptying the list sends later calls down the empty branch, so the same consents are not sent
     * twice.
     */
    private fun clearLeftOverConsent(repository: MEAccountRepository) { repository.leftOverConsentFromRegister = emptyList() }
}

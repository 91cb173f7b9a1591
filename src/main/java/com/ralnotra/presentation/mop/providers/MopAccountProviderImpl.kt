/*
 * Implements the account operations by drawing on authentication, the account repository and the
 * account and consent state holders. Both login checks read from the authentication repository, so
 * the plain value and the stream agree on their source. getUserData builds a new snapshot on every
 * call rather than caching one. updateTagValues wraps the tag lists into one request and sends it
 * with the given client value.
 */
package com.ralnotra.presentation.mop.providers

import com.ralnotra.core.account.models.AccountStateHolder
import com.ralnotra.core.models.ConsentStateHolder
import com.ralnotra.presentation.mop.models.MopUser
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.models.AccountTagValuesRequest
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.telnevel.revolver.flow.CStateFlow
import com.telnevel.revolver.flow.cStateFlow

class MopAccountProviderImpl(
    private val authenticationRepository: AuthenticationRepository,
    private val accountRepository: AccountRepository,
    private val accountState: AccountStateHolder,
    private val consentState: ConsentStateHolder,
) : MopAccountProvider {
    /**
     * Converted once at construction, so every call to isLoggedInObservable returns this same flow
     * object.
     */
    private val loggedInState = authenticationRepository.isUserLoggedInStateFlow().cStateFlow()

    /**
     * Declared non-null although the interface allows null, so callers through this class always
     * get a user; mobileNumber is null when no account details are loaded.
     */
    override suspend fun getUserData(): MopUser {
        // isLoyaltyAllowed needs both a session and loyalty consent, so it can be false while
        // isLoggedIn() is true.
        return MopUser(
            isLoyaltyAllowed = authenticationRepository.isUserLoggedIn() &&
                    consentState.isLoyaltyContentAllowed(),
            isDeliveryTester = accountRepository.isDeliveryTester,
            isMopPilotTester = accountRepository.isOrderTester,
            mobileNumber = accountState.accountDetails?.mobileNumber
        )
    }

    override fun isLoggedIn(): Boolean {
        return authenticationRepository.isUserLoggedIn()
    }

    override fun isLoggedInObservable(): CStateFlow<Boolean> {
        return loggedInState
    }

    override suspend fun updateTagValues(
        tagsToAdd: List<String>?,
        tagsToRemove: List<String>?,
        plexureClient: String
    ) {
        // Any Exception from building or sending the request ends here, so callers get no sign of
        // whether the tags changed.
        try {
            // Null lists become empty ones, so a call with both lists null still sends a request,
            // with two empty lists.
            val accountTagValuesRequest = AccountTagValuesRequest(
                tagValueAddReferenceCodes = tagsToAdd ?: emptyList(),
                tagValueRemoveReferenceCodes = tagsToRemove ?: emptyList()
            )
            accountRepository.updateTagValues(
                tagDetails = accountTagValuesRequest,
                plexureClient = plexureClient
            )
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
}

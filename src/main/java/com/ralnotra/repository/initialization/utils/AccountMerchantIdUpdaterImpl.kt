/*
 * Moves the account onto the current market's merchant id when it doesn't match. It switches
 * market, applies the returned tokens and refetches tag values. An MFA challenge is instead
 * recorded as a pending market change.
 */
package com.ralnotra.repository.initialization.utils

import com.ralnotra.core.account.AccountMerchantIdUpdater
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.account.models.AccountMfaChallengeException
import com.ralnotra.repository.account.models.AccountTokenResponse
import com.ralnotra.repository.authentication.AuthenticationRepository

class AccountMerchantIdUpdaterImpl(
    private val accountRepository: AccountRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val marketState: MarketStateHolder
) : AccountMerchantIdUpdater {
    override suspend fun ensureAccountHasCorrectMerchantId() {
        // Returns early, so an account that already matches makes no further calls.
        if (accountRepository.accountMatchesCurrentMerchantId()) return

        try {
            val accountTokens: AccountTokenResponse = accountRepository.changeMarket(marketState.merchantId)
            authenticationRepository.applyTokensWithUnknownAuthType(accountTokens)
            accountRepository.fetchTagValues()
        } catch (e: AccountMfaChallengeException) {
            // Only the MFA challenge is caught; any other exception from the three calls
            // propagates.
            authenticationRepository.setHasPendingChangeMarketMfa()
        }
    }
}

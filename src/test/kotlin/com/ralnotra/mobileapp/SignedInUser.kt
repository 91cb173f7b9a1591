package com.ralnotra.mobileapp

import com.ralnotra.core.account.AuthenticationHandler
import com.ralnotra.repository.account.AccountRepository
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.C3AuthenticationRepository
import com.ralnotra.repository.market.MarketRepository
import org.koin.core.context.GlobalContext

/**
 * The test user signed in on the market the initialization chooses, as the app's sign-in leaves it: the device
 * registered with both backends (the C3 answer stores the DS token), the consent state set up, the consumer's tokens applied.
 */
suspend fun signInTestUser() {
    val koin = GlobalContext.get()
    koin.get<MarketRepository>().storeSelection("UK", "GB", "en", "GB")
    koin.get<AuthenticationRepository>().apply { initialize(); registerDevice() }
    koin.get<C3AuthenticationRepository>().registerDevice()
    koin.get<AccountRepository>().initializeConsentState(false)
    val tokens = koin.get<AccountRepository>().loginUser("test@example.com", "Password1!")
    koin.get<AuthenticationHandler>().updateAffectedDataBeforeLogin()
    koin.get<AuthenticationRepository>().applyConsumerTokens(tokens)
    koin.get<AuthenticationHandler>().updateAffectedDataAfterLogin()
}

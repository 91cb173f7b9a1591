package com.ralnotra.repository.account

import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Both state holders are singletons, so every consumer shares one instance. The cast throws
 * ClassCastException on first resolution if a provider returns a holder that is not mutable.
 */
private val accountRepositoryModule = module {
    single(named(ACCOUNT_ACCOUNTSTATEHOLDER)) { get<AccountProvider>().accountStateHolder as MutableAccountStateHolder }
    single(named(ACCOUNT_CONSENTSTATEHOLDER)) { get<ConsentProvider>().consentState as MutableConsentStateHolder }
    // A factory builds a new helper on each injection, so screenEvents is never shared. The
    // lambdas delay each get() until the helper calls it.
    factory { LoginUserHelper(
        repository = get(),
        getMperksStars = { get<MPERKSAccountProvider>().getMPerksAccountLinkedStars() },
        gmalUserAgentString = get(ACCOUNT_GMALUSERAGENTSTRING),
        getHorizonMarketLanguage = { get<ConfigurationProvider>().horizonMarketLanguage },
        crashProvider = { get() },
        screenEvents = mutableListOf(),
        telemetryStationProvider = { get() },
        configurationProvider = { get() },
        applicationContextProvider = { get() },
        sessionProvider = { get<SessionProvider>() },
        performanceTrackingUtils = { PerformanceTrackingUtils() },
        getPlexureExternalUserDetails = { plexureExternalUserDetails },
        getPlexureExternalUserId = { get<PlexureAccountProvider>().plexureExternalUserId },
        isOfflineMode = { get<ConfigurationProvider>().isOfflineMode },
        isLoyaltyFeatureAvailable = { isLoyaltyFeatureAvailable },
        analytics = { get() },
        logHelper = LoginUserHelper::log,
        isDcrFeatureEnabled = { get<FeatureProxyAccess>().isDcrFeatureEnabled },
        unauthorisedAccess = get{ parametersOf(UnAuthorizedAccessHandler) },
    ) }
}

fun getAccountRepositoryInjection(): Module {
    return accountRepositoryModule
}

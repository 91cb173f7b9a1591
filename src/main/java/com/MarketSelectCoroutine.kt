/*
 * Sets up the app once a market has been chosen. It turns analytics on, moves market storage over,
 * and records the selected market in the performance and analytics sources. It then fetches remote
 * config and uses the values to decide which providers to initialize. After that it clears the
 * bag, restaurant and deals caches and initializes fraud checks with the device id. Finally it
 * either flags a forced update and stops, or goes on to loadAllDataAfterForceUpdateCheck.
 */
package com

import com.ralnotra.core.FeatureToggle
import com.ralnotra.lib.analytics.PerformanceAttributeValue
import com.ralnotra.lib.analytics.PerformanceTraces
import com.ralnotra.repository.initialization.InitializationRepositoryImpl
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
suspend fun InitializationRepositoryImpl.marketSelectCoroutine(showForceUpdate: Boolean) {

    analyticsDataSource.setAnalyticsEnabled(analyticsEnabled = true)

    marketRepository.updateLegacyMarketStorage()

    performanceDataSource.setSelectedMarket(market = marketStateHolder.getSelectedMarket())
    // The trace may be null, and it covers the work up to its stop call below.
    val loadAppDataTrace = performanceDataSource.startLoadAppDataAfterMarketSelectTrace()

    initializationRouteTrace?.putAttribute(
        PerformanceTraces.Attributes.MARKET_ID,
        PerformanceAttributeValue(marketStateHolder.getSelectedMarket().marketId)
    )

    accountStrategy.setAnalyticsConsents()

    analyticsDataSource.setMarket(marketStateHolder.getSelectedMarket())
    analyticsDataSource.setMarketCrashlyticsKeys(marketStateHolder.getSelectedMarket())

    // Remote config is fetched before any value is read from it, so the checks that follow use the
    // fetched values.
    fetchAndActivateRemoteConfig(true)

    val mParticleKey = platformRemoteConfigDataSource.getMParticleKey()
    val mParticleSecret = platformRemoteConfigDataSource.getMParticleSecret()
    // Both the key and the secret must be present.
    val isMparticleEnabled = mParticleKey != null && mParticleSecret != null

    // If either mParticle value is missing or GalsaVik is off, mParticle is stopped rather than left
    // running.
    if (isMparticleEnabled && remoteConfigDataSource.isGalsaVikEnabled()) {
        mParticleAnalyticsProvider.initialize(apiKey = mParticleKey, apiSecret = mParticleSecret)
    } else {
        mParticleAnalyticsProvider.stop()
    }

    val brazeApiKey = remoteConfigDataSource.getBrazeApiKey()
    val brazeApiEndpoint = remoteConfigDataSource.getBrazeEndpoint()
    val isBrazeEnabled = brazeApiKey != null && brazeApiEndpoint != null

    // Unlike mParticle, the Braze provider is not stopped when this check fails.
    if (isBrazeEnabled && remoteConfigDataSource.isGalsaVikEnabled()) {
        brazeProvider.initialize(brazeApiKey, brazeApiEndpoint)
        // A user with no external id gets a fresh random UUID on every run.
        brazeProvider.changeUser(authenticationStrategy.getExternalUserId() ?: Uuid.random().toString())
    }

    analyticsDataSource.setStartOrderFlowRedesigned(featureToggles.isFeatureEnabled(FeatureToggle.OrderRedesignEnabled))

    akamaiDataSource.initialize()

    // Any earlier initialization is dropped first, so the library ends up initialized only if both
    // checks below pass.
    if (placesLibrary.isInitialized()) {
        placesLibrary.deInitialize()
    }

    if (remoteConfigDataSource.isGalsaVikEnabled() &&
        featureToggles.isFeatureEnabled(FeatureToggle.OrderRedesignEnabled)) {
        placesLibrary.initialize(remoteConfigDataSource.getPlacesApiKey())
    }

    bagStrategy.clearBagCache()
    restaurantStrategy.clearCache()
    dealsStrategy.clearCache()

    fraudCheckRepository.initialize(
        userId = deviceIdRepository.getRawDeviceId()
    )

    // The trace stops before the force-update check, so the check and the later loading fall
    // outside it.
    loadAppDataTrace?.stop()

    if (serviceRepository.requiresForceUpdate()) {
        initializationRouteTrace?.setInitStateAttribute(PerformanceTraces.InitState.ABORT_FORCE_UPDATE)

        // Returning here skips loadAllDataAfterForceUpdateCheck completely.
        return
    }

    loadAllDataAfterForceUpdateCheck(showForceUpdate)
}

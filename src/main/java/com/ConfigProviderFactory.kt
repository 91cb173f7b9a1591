/*
 * Serves one InitializationConfig member to Koin per factory instance, chosen by kind. Kind 5 is
 * the only branch that builds something new; the others only read config. The result therefore
 * depends only on what config holds when invoke runs.
 */
package com

import com.ralnotra.presentation.initialization.delegates.networking.AkamaiSensorDataProviderImpl
import com.ralnotra.presentation.initialization.models.InitializationConfig

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Kind is fixed at construction, so each instance always answers with the same config member. For
 * example, kind 7 yields firebaseAnalyticsProvider, and kind -1 yields aldabexProvider because
 * only 0 through 21 are matched.
 */
class ConfigProviderFactory(
    val config: InitializationConfig,
    val kind: Int,
) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * The scope and parameters are ignored; every kind reads from config. Kind 5 creates a new
     * wrapper on each call, while the rest return the held instance. Kinds above 21 return
     * aldabexProvider.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any? = when (kind) {
        0 -> config.mParticleAnalyticsProvider
        1 -> config.brazeProvider
        2 -> config.platformConfiguration
        3 -> config.placesProvider
        4 -> config.oneTrustProvider
        5 -> AkamaiSensorDataProviderImpl(config.akamaiProvider)
        6 -> config.remoteConfigProvider
        7 -> config.firebaseAnalyticsProvider
        8 -> config.facebookAnalyticsProvider
        9 -> config.firebaseCrashlyticsProvider
        10 -> config.environment
        11 -> config.sentryCrashlyticsProvider
        12 -> config.kochavaAnalyticsProvider
        13 -> config.firebaseMessagingProvider
        14 -> config.firebasePerformanceProvider
        15 -> config.phoneNumberFormatterProvider
        16 -> config.locationHandlerProvider
        17 -> config.localNotificationsProvider
        18 -> config.loggingLevel
        19 -> config.libVersions
        20 -> config.mustacheStringFormatterProvider
        21 -> config.deferredDeepLinkProvider
        else -> config.aldabexProvider
    }
}

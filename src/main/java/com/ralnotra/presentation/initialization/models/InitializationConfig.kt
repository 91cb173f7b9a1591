package com.ralnotra.presentation.initialization.models

import com.ralnotra.core.Environment
import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.LibVersions
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.logging.CommonLogLevel
import com.ralnotra.lib.analytics.providers.BrazeProvider
import com.ralnotra.lib.analytics.providers.FacebookAnalyticsProvider
import com.ralnotra.lib.analytics.providers.FirebaseAnalyticsProvider
import com.ralnotra.lib.analytics.providers.FirebaseCrashlyticsProvider
import com.ralnotra.lib.analytics.providers.FirebaseMessagingProvider
import com.ralnotra.lib.analytics.providers.FirebasePerformanceProvider
import com.ralnotra.lib.analytics.providers.KochavaAnalyticsProvider
import com.ralnotra.lib.analytics.providers.MParticleAnalyticsProvider
import com.ralnotra.lib.analytics.providers.SentryCrashlyticsProvider
import com.ralnotra.lib.c3consent.OneTrustProvider
import com.ralnotra.lib.deferreddeeplink.DeferredDeepLinkProvider
import com.ralnotra.lib.fraudcheck.provider.AldabexProvider
import com.ralnotra.lib.localnotifications.providers.LocalNotificationsProvider
import com.ralnotra.lib.location.LocationHandlerProvider
import com.ralnotra.lib.mustache.MustacheStringFormatterProvider
import com.ralnotra.lib.remoteconfig.RemoteConfigProvider
import com.ralnotra.lib.stringutils.phonenumber.PhoneNumberFormatterProvider
import com.ralnotra.provider.places.PlacesProvider

/**
 * Holds the initialization configuration parameters.
 */
class InitializationConfig(
    val platformConfiguration: PlatformConfiguration,
    val libVersions: LibVersions,
    val environment: Environment,
    val loggingLevel: CommonLogLevel,
    val akamaiProvider: AkamaiProvider,
    val remoteConfigProvider: RemoteConfigProvider,
    val firebaseAnalyticsProvider: FirebaseAnalyticsProvider,
    val facebookAnalyticsProvider: FacebookAnalyticsProvider,
    val firebaseCrashlyticsProvider: FirebaseCrashlyticsProvider,
    val sentryCrashlyticsProvider: SentryCrashlyticsProvider,
    val phoneNumberFormatterProvider: PhoneNumberFormatterProvider,
    val kochavaAnalyticsProvider: KochavaAnalyticsProvider,
    val firebaseMessagingProvider: FirebaseMessagingProvider,
    val firebasePerformanceProvider: FirebasePerformanceProvider,
    val mustacheStringFormatterProvider: MustacheStringFormatterProvider,
    val locationHandlerProvider: LocationHandlerProvider,
    val localNotificationsProvider: LocalNotificationsProvider,
    val deferredDeepLinkProvider: DeferredDeepLinkProvider,
    val placesProvider: PlacesProvider,
    val aldabexProvider: AldabexProvider,
    val mParticleAnalyticsProvider: MParticleAnalyticsProvider,
    val featureToggles: Map<FeatureToggle, Boolean>,
    val oneTrustProvider: OneTrustProvider,
    val brazeProvider: BrazeProvider
)

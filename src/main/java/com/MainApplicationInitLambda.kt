/*
 * Configures app startup through one callable whose index picks the job. Index 0 sets up the Koin
 * application with loggers, the Android context and quavaza3KoinModule. Any other index fills an
 * InitializationConfigBuilder with the environment, remote config and one implementation per
 * provider slot. Koin lookups in the builder branch depend on the Koin branch having run first
 * with those definitions loaded.
 */
package com

import com.ralnotra.core.logging.CommonLogLevel
import com.ralnotra.mobileapp.MainApplication
import com.ralnotra.mobileapp.data.RemoteConfigProviderImpl
import com.ralnotra.mobileapp.fusedLocationClient
import com.ralnotra.mobileapp.quavaza3KoinModule
import com.ralnotra.mobileapp.providers.DebugInfoProvider
import com.ralnotra.mobileapp.providers.GoogleLibPhoneNumberFormatterProviderImpl
import com.ralnotra.mobileapp.providers.LocationHandlerProviderImpl
import com.ralnotra.mobileapp.providers.analytics.FacebookAnalyticsProviderImpl
import com.ralnotra.mobileapp.providers.analytics.FirebaseAnalyticsProviderImpl
import com.ralnotra.mobileapp.providers.analytics.FirebaseCrashlyticsProviderImpl
import com.ralnotra.mobileapp.providers.analytics.KochavaAnalyticsProviderImpl
import com.ralnotra.mobileapp.providers.analytics.MParticleAnalyticsProviderImpl
import com.ralnotra.mobileapp.providers.analytics.SentryCrashlyticsProviderImpl
import com.ralnotra.mobileapp.providers.braze.AndroidBrazeImpl
import com.ralnotra.mobileapp.providers.deeplinks.DeferredDeepLinkProviderImpl
import com.ralnotra.mobileapp.providers.fraudCheck.AldabexProviderImpl
import com.ralnotra.mobileapp.providers.messaging.FirebaseMessagingProviderImpl
import com.ralnotra.mobileapp.providers.mustache.MustacheStringFormatterProviderImpl
import com.ralnotra.mobileapp.providers.oneTrust.AndroidOneTrustImpl
import com.ralnotra.mobileapp.providers.performance.FirebasePerformanceProviderImpl
import com.ralnotra.mobileapp.providers.places.PlacesProviderImpl
import com.ralnotra.mobileapp.referrerClient
import com.ralnotra.mobileapp.service.LocalNotificationsProviderImpl
import com.ralnotra.mobileapp.util.getEnvFromBuildType
import com.ralnotra.presentation.initialization.models.AkamaiProvider
import com.ralnotra.presentation.initialization.models.InitializationConfigBuilder
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

/**
 * The receiver type depends on index, so one class can serve both the Koin start block and the
 * initialization config block.
 */
class MainApplicationInitLambda(val application: MainApplication, val index: Int) : Function1<Any, Unit> {
    override fun invoke(receiver: Any) {
        // Any nonzero index, not just 1, takes the builder path.
        if (index != 0) {
            // A receiver of another type makes this cast throw ClassCastException before any
            // setter runs.
            val builder = receiver as InitializationConfigBuilder
            builder.setEnvironment(getEnvFromBuildType())
            builder.setRemoteConfigProvider(RemoteConfigProviderImpl(application))
            // Resolved from the application's Koin scope, so Koin must already be started with an
            // AkamaiProvider definition or the lookup throws.
            builder.setAkamaiProvider(application.getKoinScope().get<AkamaiProvider>(AkamaiProvider::class, null, null))
            builder.setFirebasePerformanceProvider(FirebasePerformanceProviderImpl())
            builder.setFirebaseAnalyticsProvider(FirebaseAnalyticsProviderImpl())
            builder.setMustacheStringFormatterProvider(MustacheStringFormatterProviderImpl())
            // DebugInfoProvider is looked up once here and again on the next line; whether both
            // providers get the same instance depends on how the Koin module defines it.
            builder.setFirebaseCrashlyticsProvider(FirebaseCrashlyticsProviderImpl(application.getKoinScope().get<DebugInfoProvider>(DebugInfoProvider::class, null, null)))
            builder.setSentryCrashlyticsProvider(SentryCrashlyticsProviderImpl(application, application.getKoinScope().get<DebugInfoProvider>(DebugInfoProvider::class, null, null)))
            builder.setFacebookAnalyticsProvider(FacebookAnalyticsProviderImpl(application))
            builder.setFirebaseMessagingProvider(FirebaseMessagingProviderImpl())
            builder.setKochavaAnalyticsProvider(KochavaAnalyticsProviderImpl(application))
            // fusedLocationClient is a top-level property from the app package, not created here.
            builder.setLocationHandlerProvider(LocationHandlerProviderImpl(application, fusedLocationClient))
            builder.setLocalNotificationsProvider(LocalNotificationsProviderImpl(application))
            // Uses the top-level referrerClient from the app package in the same way.
            builder.setDeferredDeepLinkProvider(DeferredDeepLinkProviderImpl(referrerClient))
            builder.setPhoneNumberFormatterProvider(GoogleLibPhoneNumberFormatterProviderImpl())
            builder.setPlacesProvider(PlacesProviderImpl(application))
            builder.setAldabexProvider(AldabexProviderImpl(application))
            builder.setMParticleAnalyticsProvider(MParticleAnalyticsProviderImpl(application))
            builder.setBrazeProvider(AndroidBrazeImpl(application))
            // Logging is set to DISABLED for every build type, independent of the environment
            // chosen above.
            builder.setLoggingLevel(CommonLogLevel.DISABLED)
            builder.setOneTrustProvider(AndroidOneTrustImpl(application))
            // Feature toggles are supplied through another indexed lambda instead of a direct
            // setter.
            builder.featureToggles(FeatureTogglesLambda(26))
        } else {
            // The cast smart-casts receiver for the calls below and throws if it is not a
            // KoinApplication.
            receiver as KoinApplication
            // Each of these two calls installs a logger; the later androidLogger call is the one
            // left in effect.
            receiver.printLogger(Level.ERROR)
            receiver.androidLogger()
            // The application is registered as the Android context before the modules load, so
            // definitions in quavaza3KoinModule can resolve it.
            receiver.androidContext(application)
            // Modules load after the context so their definitions can use it.
            receiver.modules(quavaza3KoinModule)
        }
    }
}

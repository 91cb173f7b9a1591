/*
 * Collects the environment, the log level and the platform service providers through mutable
 * properties, then assembles them into one InitializationConfig. Callers set the properties and
 * may call featureToggles as often as they like before calling build. Build first asks the
 * subclass for the platform configuration, then checks the required fields in order and throws on
 * the first one still null. Subclasses supply only buildPlatformConfiguration; everything else is
 * shared.
 */
package com.ralnotra.presentation.initialization.models

import com.ralnotra.core.Environment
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

@PublishedApi
internal abstract class BaseInitializationConfigBuilder {

    /**
     * Every one of these 21 nullable properties starts as null, and build checks each one. Leaving
     * any of them unset makes build throw IllegalArgumentException with that field's message.
     */
    var environment: Environment? = null

    var loggingLevel: CommonLogLevel? = null

    var akamaiProvider: AkamaiProvider? = null

    var remoteConfigProvider: RemoteConfigProvider? = null

    var firebaseAnalyticsProvider: FirebaseAnalyticsProvider? = null

    var facebookAnalyticsProvider: FacebookAnalyticsProvider? = null

    var firebaseCrashlyticsProvider: FirebaseCrashlyticsProvider? = null

    var sentryCrashlyticsProvider: SentryCrashlyticsProvider? = null

    var kochavaAnalyticsProvider: KochavaAnalyticsProvider? = null

    var firebaseMessagingProvider: FirebaseMessagingProvider? = null

    var firebasePerformanceProvider: FirebasePerformanceProvider? = null

    var phoneNumberFormatterProvider: PhoneNumberFormatterProvider? = null

    var mustacheStringFormatterProvider: MustacheStringFormatterProvider? = null

    var locationHandlerProvider: LocationHandlerProvider? = null

    var localNotificationsProvider: LocalNotificationsProvider? = null

    var deferredDeepLinkProvider: DeferredDeepLinkProvider? = null

    var aldabexProvider : AldabexProvider? = null

    var mParticleAnalyticsProvider: MParticleAnalyticsProvider? = null

    var oneTrustProvider: OneTrustProvider? = null

    var brazeProvider: BrazeProvider? = null

    var placesProvider: PlacesProvider? = null

    /**
     * Created once per builder, so every featureToggles block writes into the same map. If a
     * toggle is set twice, the later value replaces the earlier one.
     */
    internal val featureTogglesBuilder: FeatureTogglesBuilder = FeatureTogglesBuilder()

    /**
     * Named arguments are evaluated in the order they are written. So buildPlatformConfiguration
     * runs first, and the requireNotNull checks then run from top to bottom. The first null field
     * stops the build. For example, if only brazeProvider and placesProvider are unset, the
     * exception names brazeProvider.
     */
    internal fun build(): InitializationConfig {
        // libVersions is built from a literal, so every config from this builder carries the same
        // version string, whatever the properties hold.
        return InitializationConfig(
            platformConfiguration = buildPlatformConfiguration(),
            libVersions = LibVersions("1.597.1"),
            environment = requireNotNull(environment) {
                requiredFieldMessage("environment")
            },
            loggingLevel = requireNotNull(loggingLevel) {
                requiredFieldMessage("loggingLevel")
            },
            akamaiProvider = requireNotNull(akamaiProvider) {
                requiredFieldMessage("akamaiProvider")
            },
            remoteConfigProvider = requireNotNull(remoteConfigProvider) {
                requiredFieldMessage("remoteConfigProvider")
            },
            firebaseAnalyticsProvider = requireNotNull(firebaseAnalyticsProvider) {
                requiredFieldMessage("firebaseAnalyticsProvider")
            },
            facebookAnalyticsProvider = requireNotNull(facebookAnalyticsProvider) {
                requiredFieldMessage("facebookAnalyticsProvider")
            },
            firebaseCrashlyticsProvider = requireNotNull(firebaseCrashlyticsProvider) {
                requiredFieldMessage("firebaseCrashlyticsProvider")
            },
            sentryCrashlyticsProvider = requireNotNull(sentryCrashlyticsProvider) {
                requiredFieldMessage("sentryCrashlyticsProvider")
            },
            firebasePerformanceProvider = requireNotNull(firebasePerformanceProvider) {
                requiredFieldMessage("firebasePerformance")
            },
            kochavaAnalyticsProvider = requireNotNull(kochavaAnalyticsProvider) {
                requiredFieldMessage("kochavaAnalyticsProvider")
            },
            firebaseMessagingProvider = requireNotNull(firebaseMessagingProvider) {
                requiredFieldMessage("firebaseMessagingProvider")
            },
            mustacheStringFormatterProvider = requireNotNull(mustacheStringFormatterProvider) {
                requiredFieldMessage("mustacheStringFormatterProvider")
            },
            locationHandlerProvider = requireNotNull(locationHandlerProvider) {
                requiredFieldMessage("locationHandlerProvider")
            },
            localNotificationsProvider = requireNotNull(localNotificationsProvider) {
                requiredFieldMessage("localNotificationsProvider")
            },
            deferredDeepLinkProvider = requireNotNull(deferredDeepLinkProvider) {
                requiredFieldMessage("deferredDeepLinkProvider")
            },
            phoneNumberFormatterProvider = requireNotNull(phoneNumberFormatterProvider) {
                requiredFieldMessage("phoneNumberFormatterProvider")
            },
            aldabexProvider = requireNotNull(aldabexProvider) {
                requiredFieldMessage("aldabexProvider")
            },
            mParticleAnalyticsProvider = requireNotNull(mParticleAnalyticsProvider) {
                requiredFieldMessage("mParticleAnalyticsProvider")
            },
            oneTrustProvider = requireNotNull(oneTrustProvider) {
                requiredFieldMessage("oneTrustProvider")
            },
            brazeProvider = requireNotNull(brazeProvider) {
                requiredFieldMessage("brazeProvider")
            },
            placesProvider = requireNotNull(placesProvider) {
                requiredFieldMessage("placesProvider")
            },
            featureToggles = featureTogglesBuilder.featureToggles
        )
    }

    /**
     * Called at the start of every build, before any required field is checked. If it throws, that
     * error surfaces even when providers are also missing.
     */
    internal abstract fun buildPlatformConfiguration(): PlatformConfiguration

    /**
     * trimIndent drops the blank first and last lines and strips the shared sixteen-space indent,
     * leaving the block's inner line indented by four spaces. For fieldName brazeProvider, the
     * message suggests writing brazeProvider = brazeProvider() inside initializeKmm.
     */
    private fun requiredFieldMessage(fieldName: String): String =
        """
                Required field '$fieldName' was null. Make sure you add an
                implementation for '$fieldName' to the KmmInit. e.g.
                
                initializeKmm {
                    $fieldName = $fieldName()
                    ...
                }
            """.trimIndent()

    /**
     * Runs block at once against the single featureTogglesBuilder and stores nothing else, so
     * settings from repeated calls add up.
     */
    fun featureToggles(block: FeatureTogglesBuilder.() -> Unit) = featureTogglesBuilder.block()
}

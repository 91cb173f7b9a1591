/*
 * Routes initialization-time analytics calls to four clients. Crashlytics is started from a
 * remote-config sample rate and a feature toggle, and it also receives the library-version and
 * market keys. Facebook and Kochava are started with settings the caller supplies. Most setters
 * write Firebase user properties. Remote config and feature toggles are read only when
 * initializeCrashlytics runs, so the values current at that moment are the ones used.
 */
package com.ralnotra.repository.initialization.datasources

import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.LibVersions
import com.ralnotra.core.market.models.SelectedMarket
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.FacebookAnalytics
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.lib.analytics.KochavaAnalytics
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.repository.deals.models.DealsLoyaltyType

import io.github.aakira.napier.Napier

class AnalyticsDataSourceImpl(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val facebookAnalytics: FacebookAnalytics,
    private val crashlytics: Crashlytics,
    private val kochavaAnalytics: KochavaAnalytics,
    private val remoteConfig: RemoteConfig,
    private val featureToggles: FeatureToggles,
) : AnalyticsDataSource {

    /**
     * Reads the sample rate as a double under the key defined below and the on/off state from the
     * EnableSentryCrashlytics toggle, both at call time.
     */
    override fun initializeCrashlytics() {
        crashlytics.initialize(
            remoteConfig.getDouble(SENTRY_CRASHLYTICS_TRACE_SAMPLE_RATE),
            featureToggles.isFeatureEnabled(FeatureToggle.EnableSentryCrashlytics),
        )
    }

    override fun initializeFacebookAnalytics(
        enabled: Boolean,
        displayName: String,
        id: String,
        clientToken: String
    ) {
        try {
            // reset logging before the actual init; this throws when facebook was not
            // initialized yet, which is expected outside of a market change.
            facebookAnalytics.setAnalyticsEnabled(false)
        } catch (exception: Throwable) {
            // Any Throwable from the disable call is only logged, so initialization continues to
            // the enabled check.
            Napier.i("updated logging before initialize. this is normal for none market change init")
        }
        // Collection has already been switched off above, so a disabled setting leaves Facebook
        // off without initializing it again.
        if (!enabled) return
        facebookAnalytics.initialize(enabled, displayName, id, clientToken)
    }

    override fun initializeFirebaseAnalytics() {
        firebaseAnalytics.initialize()
    }

    override fun initializeKochavaAnalytics(
        enabled: Boolean,
        guid: String
    ) {
        // Unlike Facebook, Kochava is always called and receives the enabled flag to act on
        // itself.
        kochavaAnalytics.initialize(enabled, guid)
    }

    /**
     * Only Firebase collection is toggled here; Facebook, Kochava and Crashlytics are not touched.
     */
    override fun setAnalyticsEnabled(enabled: Boolean) {
        firebaseAnalytics.setAnalyticsEnabled(enabled)
    }

    override fun setIsClr(isClr: Boolean) {
        firebaseAnalytics.setUserProperty("is_clr", isClr)
    }

    override fun setIsMds(isMds: Boolean) {
        firebaseAnalytics.setUserProperty("is_mds", isMds)
    }

    override fun setIsMop(isMop: Boolean) {
            firebaseAnalytics.setUserProperty("is_mop", isMop)
    }

    override fun setIsRedesign() {
        firebaseAnalytics.setUserProperty("app_is_redesign", true)
    }

    override fun setKmpVersion(libVersions: LibVersions) {
        crashlytics.addKmpVersionKey(libVersions)
    }

    /**
     * Both properties receive the same value, so a logged-in user is also reported as registered
     * and a logged-out user as not registered.
     */
    override fun setLoginRegistrationStatus(loggedIn: Boolean) {
        firebaseAnalytics.setUserProperty("logged_in", loggedIn)
        firebaseAnalytics.setUserProperty("registered_user", loggedIn)
    }

    override fun setLoyaltyConsent(accepted: Boolean) {
        firebaseAnalytics.setUserProperty("loyaltyAccepted", accepted)
    }

    override fun setLoyaltyType(loyaltyType: DealsLoyaltyType) {
        // The enum's serialName is sent, not its Kotlin constant name.
        firebaseAnalytics.setUserProperty("loyaltySystem", loyaltyType.serialName)
    }

    /**
     * Example: with marketId "US", languageCode "en" and countryCode "US", the values become
     * marketId=us and mcdLanguage=en-us.
     */
    override fun setMarket(market: SelectedMarket) {
        val defaultEventParameters = mapOf(
            "marketId" to market.marketId.lowercase(),
            "mcdLanguage" to "${market.language.languageCode}-${market.language.countryCode}".lowercase()
        )

        // The same map is set as default event parameters and then copied key by key into user
        // properties, so both carry identical lowercase values.
        firebaseAnalytics.setDefaultEventParameters(defaultEventParameters)
        defaultEventParameters.forEach { (key, value) ->
            firebaseAnalytics.setUserProperty(key, value)
        }
    }

    override fun setMarketCrashlyticsKeys(market: SelectedMarket) {
        crashlytics.addCustomMarketKeys(market)
    }


    override fun setStartOrderFlowRedesigned(enabled: Boolean) {
        firebaseAnalytics.setUserProperty("start_order_redesign", enabled)
    }

    override fun setVoiceoverStatus(enabled: Boolean) {
        firebaseAnalytics.setUserProperty("accessibility_voiceover", enabled)
    }

    companion object {
        /**
         * Remote-config key for the Crashlytics trace sample rate that initializeCrashlytics
         * reads.
         */
        const val SENTRY_CRASHLYTICS_TRACE_SAMPLE_RATE = "sentry_crashlytics_trace_sample_rate"
    }
}

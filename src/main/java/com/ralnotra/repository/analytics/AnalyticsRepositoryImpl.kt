package com.ralnotra.repository.analytics

import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.analytics.models.ConsentStatus
import com.ralnotra.lib.analytics.models.FirebaseAnalyticsConsentType
import com.ralnotra.repository.analytics.adapters.Ga4AnalyticsAdapter
import com.ralnotra.repository.analytics.adapters.KochavaAnalyticsAdapter
import com.ralnotra.repository.analytics.adapters.MParticleAnalyticsAdapter
import com.ralnotra.repository.analytics.adapters.PlexureAnalyticsAdapter
import com.ralnotra.repository.analytics.generated.Ga4Analytics
import com.ralnotra.repository.analytics.generated.Ga4AnalyticsImpl
import com.ralnotra.repository.analytics.generated.KochavaAnalytics
import com.ralnotra.repository.analytics.generated.KochavaAnalyticsImpl
import com.ralnotra.repository.analytics.generated.MparticleAnalytics
import com.ralnotra.repository.analytics.generated.MparticleAnalyticsImpl
import com.ralnotra.repository.analytics.generated.PlexureAnalytics
import com.ralnotra.repository.analytics.generated.PlexureAnalyticsImpl
import com.ralnotra.repository.analytics.strategies.Ga4AnalyticsStrategy
import com.ralnotra.repository.analytics.strategies.KochavaAnalyticsStrategy
import com.ralnotra.repository.analytics.strategies.MParticleAnalyticsStrategy
import com.ralnotra.repository.analytics.strategies.PlexureAnalyticsStrategy

/**
 * Each strategy logs its generated events through its provider's adapter and hands the
 * provider's own calls (setup, consent, login) to that adapter.
 */
class AnalyticsRepositoryImpl(
    ga4Adapter: Ga4AnalyticsAdapter,
    kochavaAdapter: KochavaAnalyticsAdapter,
    plexureAdapter: PlexureAnalyticsAdapter,
    mParticleAnalyticsAdapter: MParticleAnalyticsAdapter,
    private val crashlytics: Crashlytics,
) : AnalyticsRepository {

    override val ga4: Ga4AnalyticsStrategy =
        object : Ga4AnalyticsStrategy, Ga4Analytics by Ga4AnalyticsImpl(ga4Adapter) {
            override fun initialize() = ga4Adapter.initialize()
            override fun setAnalyticsEnabled(enabled: Boolean) = ga4Adapter.setAnalyticsEnabled(enabled)
            override fun setConsent(consents: Map<FirebaseAnalyticsConsentType, ConsentStatus>) = ga4Adapter.setConsent(consents)
            override fun setDefaultEventParameters(parameters: Map<String, Any>) = ga4Adapter.setDefaultEventParameters(parameters)
            override fun setOnDeviceConversionMeasurement(emailAddress: String) =
                ga4Adapter.setOnDeviceConversionMeasurement(emailAddress)
        }

    override val kochava: KochavaAnalyticsStrategy =
        object : KochavaAnalyticsStrategy, KochavaAnalytics by KochavaAnalyticsImpl(kochavaAdapter) {
            override fun logDeepLink(uri: String) = kochavaAdapter.logDeepLink(uri)
            override fun shutdown() = kochavaAdapter.shutdown()
            override fun startWithAppGuid(guid: String) = kochavaAdapter.startWithAppGuid(guid)
        }

    override val mParticle: MParticleAnalyticsStrategy =
        object : MParticleAnalyticsStrategy, MparticleAnalytics by MparticleAnalyticsImpl(mParticleAnalyticsAdapter) {
            override fun initialize(key: String, secret: String) = mParticleAnalyticsAdapter.initialize(key, secret)
            override fun loginUser(userId: String) = mParticleAnalyticsAdapter.loginUser(userId)
            override fun logoutUser() = mParticleAnalyticsAdapter.logoutUser()
            override suspend fun stop() = mParticleAnalyticsAdapter.stop()
        }

    override val plexure: PlexureAnalyticsStrategy =
        object : PlexureAnalyticsStrategy, PlexureAnalytics by PlexureAnalyticsImpl(plexureAdapter) {}
}

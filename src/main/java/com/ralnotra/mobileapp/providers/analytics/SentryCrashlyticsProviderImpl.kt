/*
 * Forwards messages, exceptions and custom keys to Sentry. initialize starts the SDK only for the
 * listed build types and then sets the base debug info as custom keys in every case.
 */
package com.ralnotra.mobileapp.providers.analytics

import android.content.Context
import com.MultiCallbackAdapter
import com.ralnotra.lib.analytics.providers.SentryCrashlyticsProvider
import com.ralnotra.mobileapp.BuildConfig
import com.ralnotra.mobileapp.providers.DebugInfoProvider
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid

class SentryCrashlyticsProviderImpl(
    private val context: Context,
    private val debugInfoProvider: DebugInfoProvider
) : SentryCrashlyticsProvider {

    companion object {
        private val TRACKED_BUILD_TYPES = listOf("preproduction", "wip", "release", "preview")
    }

    override fun close() {
        Sentry.close()
    }

    override fun initialize(sampleRate: Double) {
        // The match is exact, so a "debug" build skips SDK start, but the keys below are still
        // set.
        if (TRACKED_BUILD_TYPES.contains(BuildConfig.BUILD_TYPE)) {
            SentryAndroid.init(context) { options -> options.sampleRate = sampleRate }
        }

        setCustomKeys(debugInfoProvider.baseDebugInfo)
    }

    override fun log(message: String) {
        Sentry.logger().info(message)
    }

    override fun recordException(exception: Throwable) {
        Sentry.captureException(exception)
    }

    override fun setCustomKeys(keys: Map<String, String>) {
        Sentry.configureScope(MultiCallbackAdapter(keys, 9))
    }
}

/*
 * Forwards log lines, exceptions and custom keys to Firebase Crashlytics once initialize has
 * stored the instance; until then every call is a no-op through the null-safe field.
 */
package com.ralnotra.mobileapp.providers.analytics

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.crashlytics.setCustomKeys
import com.ralnotra.lib.analytics.providers.FirebaseCrashlyticsProvider
import com.ralnotra.mobileapp.providers.DebugInfoProvider

class FirebaseCrashlyticsProviderImpl(
    private val debugInfoProvider: DebugInfoProvider
) : FirebaseCrashlyticsProvider {
    private var firebaseCrashlytics: FirebaseCrashlytics? = null

    override fun initialize() {
        firebaseCrashlytics = Firebase.crashlytics
        // This must run after the assignment above, or the base debug keys would meet a null
        // instance and be dropped.
        setCustomKeys(debugInfoProvider.baseDebugInfo)
    }


    override fun log(message: String) {
        firebaseCrashlytics?.log(message)
    }

    override fun recordException(exception: Throwable) {
        firebaseCrashlytics?.recordException(exception)
    }

    override fun recordPlatformException(exception: Throwable) {
        // Reported exactly as recordException.
        firebaseCrashlytics?.recordException(exception)
    }

    override fun setCustomKeys(keys: Map<String, String>) {
            firebaseCrashlytics?.setCustomKeys {
                // Each map entry becomes a string key, and names already set are overwritten.
                keys.forEach { (name, value) -> key(name, value) }
            }
    }
}

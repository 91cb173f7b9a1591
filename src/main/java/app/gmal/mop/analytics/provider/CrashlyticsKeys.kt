/*
 * Holds key names for Crashlytics custom values, currently only the idempotency key.
 */
package app.gmal.mop.analytics.provider

internal object CrashlyticsKeys {
    const val IDEMPOTENCY_KEY: String = "idempotency_key"
}

/*
 * Custom key names that CrashlyticsImpl writes to both Firebase and Sentry.
 */
package com.ralnotra.lib.analytics

object CrashlyticsKeys {
    /**
     * Set before each exception that is not excluded gets recorded.
     */
    const val ERROR_CODE = "error_code"
    const val MARKET_ID = "market_id"
    const val LANGUAGE_ID = "language_id"
    const val COUNTRY_ID = "country_id"
    const val LOGIN_STATE = "is_logged_in"
    const val KMP_VERSION = "kmp_version"
}

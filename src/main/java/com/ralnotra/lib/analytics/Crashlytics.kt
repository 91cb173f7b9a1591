package com.ralnotra.lib.analytics

import com.ralnotra.core.LibVersions
import com.ralnotra.core.market.models.SelectedMarket

/**
 * Interface representing Crashlytics functionality for logging and error reporting.
 */
interface Crashlytics {
    /**
     * Adds custom keys to the crash report for the specified market.
     *
     * @param market The [SelectedMarket] used to populate the crash report with market-specific metadata.
     */
    fun addCustomMarketKeys(market: SelectedMarket)

    /**
     * Adds custom key-value pairs to the crash report.
     *
     * @param keysMap A map of key-value pairs to be added to the crash report.
     */
    fun addExtraKeys(keysMap: Map<String, String>)

    /**
     * Adds the KMP (Kotlin Multi-Platform) library version key to the crash report.
     *
     * @param libVersions The [LibVersions] object containing the KMP version information.
     */
    fun addKmpVersionKey(libVersions: LibVersions)

    /**
     * Adds a key indicating whether the user is logged in.
     *
     * @param state `true` if the user is logged in, `false` otherwise.
     */
    fun addLoggedInState(state: Boolean)

    /**
     * Initializes the crash reporting tool.
     *
     * @param sampleRate The sample rate for crash reporting (percentage of events to send).
     * @param isSentryEnable Whether to enable Sentry for crash reporting.
     */
    fun initialize(sampleRate: Double, isSentryEnable: Boolean)

    /**
     * Determines if a given exception is excluded from being logged.
     *
     * @param exception The [Throwable] representing the exception to check.
     * @return `true` if the exception is excluded, `false` otherwise.
     */
    fun isExcludedException(exception: Throwable): Boolean

    /**
     * Logs a message to Crashlytics.
     *
     * @param message The message to log.
     */
    fun log(message: String)

    /**
     * Logs an exception to Crashlytics with an optional error code.
     *
     * @param exception The [Throwable] representing the exception.
     * @param errorCode An optional error code to associate with the exception.
     */
    fun logException(exception: Throwable, errorCode: String = "")
}

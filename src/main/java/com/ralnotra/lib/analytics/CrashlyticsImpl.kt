package com.ralnotra.lib.analytics

import com.ralnotra.core.LibVersions
import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.errors.NoConnectionException
import com.ralnotra.core.errors.RequestCancelledException
import com.ralnotra.core.errors.RequestTimeoutException
import com.ralnotra.core.market.models.SelectedMarket
import com.ralnotra.lib.analytics.providers.FirebaseCrashlyticsProvider
import com.ralnotra.lib.analytics.providers.SentryCrashlyticsProvider
import java.util.concurrent.CancellationException

/**
 * Implementation of the [Crashlytics] interface providing functionality for logging and error reporting.
 *
 * @property firebaseCrashlyticsProvider An instance of [FirebaseCrashlyticsProvider] to handle Firebase Crashlytics operations.
 * @property sentryCrashlyticsProvider An instance of [SentryCrashlyticsProvider] to handle Sentry crash reporting operations.
 */
class CrashlyticsImpl(
    private val firebaseCrashlyticsProvider: FirebaseCrashlyticsProvider,
    private val sentryCrashlyticsProvider: SentryCrashlyticsProvider
) : Crashlytics {

    /**
     * Lets initialize be called repeatedly. Sentry is started only when this flag goes from false
     * to true, and closed only when it goes from true to false.
     */
    private var sentryInitialized: Boolean = false

    /**
     * Adds custom keys to the Crashlytics report for a specific market.
     *
     * @param market The [SelectedMarket] object containing market-specific data.
     */
    override fun addCustomMarketKeys(market: SelectedMarket) {
        buildMap {
            put(CrashlyticsKeys.MARKET_ID, market.marketId)
            put(CrashlyticsKeys.LANGUAGE_ID, market.language.languageCode)
            put(CrashlyticsKeys.COUNTRY_ID, market.language.countryCode)
        }.let {
            // Both providers receive the same map, Firebase first and then Sentry.
            firebaseCrashlyticsProvider.setCustomKeys(it)
            sentryCrashlyticsProvider.setCustomKeys(it)
        }
    }

    /**
     * Adds custom keys to the Crashlytics report.
     *
     * @param keysMap A map of extra keys to be added to the crash report.
     */
    override fun addExtraKeys(keysMap: Map<String, String>) {
        firebaseCrashlyticsProvider.setCustomKeys(keysMap)
        sentryCrashlyticsProvider.setCustomKeys(keysMap)
    }

    /**
     * Adds the KMP (Kotlin Multiplatform) library version key to the crash report.
     *
     * @param libVersions A [LibVersions] object containing version information.
     */
    override fun addKmpVersionKey(libVersions: LibVersions) {
        buildMap {
            put(
                CrashlyticsKeys.KMP_VERSION,
                libVersions.kmpVersion
            )
        }.let {
            firebaseCrashlyticsProvider.setCustomKeys(it)
            sentryCrashlyticsProvider.setCustomKeys(it)
        }
    }

    /**
     * Adds the "Logged in" state to the crash report.
     *
     * @param state A [Boolean] indicating whether the user is logged in.
     */
    override fun addLoggedInState(state: Boolean) {
        buildMap {
            // Custom keys are String maps, so the state is stored as "true" or "false".
            put(CrashlyticsKeys.LOGIN_STATE, state.toString())
        }.let {
            firebaseCrashlyticsProvider.setCustomKeys(it)
            sentryCrashlyticsProvider.setCustomKeys(it)
        }
    }

    /**
     * Initializes the Firebase provider and starts or closes the Sentry provider.
     */
    override fun initialize(sampleRate: Double, isSentryEnable: Boolean) {
        // Firebase is initialized on every call, and only Sentry is guarded by the flag. For
        // example, calling initialize(0.5, true) twice starts Sentry once, and a later
        // initialize(0.5, false) closes it. The sample rate passed while Sentry is already running
        // is ignored.
        firebaseCrashlyticsProvider.initialize()
        sentryCrashlyticsProvider.apply {
            if (isSentryEnable && !sentryInitialized) {
                initialize(sampleRate)
                sentryInitialized = true
            } else if (!isSentryEnable && sentryInitialized) {
                close()
                sentryInitialized = false
            }
        }
    }

    /**
     * Checks if the given exception is excluded from Crashlytics logging.
     *
     * @param exception The exception to check.
     * @return `true` if the exception is excluded; otherwise, `false`.
     */
    override fun isExcludedException(exception: Throwable) = listOf(
        NoConnectionException::class,
        CancellationException::class,
        RequestCancelledException::class,
        RequestTimeoutException::class
    ).contains(exception::class)

    /**
     * Logs a general message to the crash reporting tool.
     *
     * @param message The message to log.
     */
    override fun log(message: String) {
        firebaseCrashlyticsProvider.log(message = message)
        sentryCrashlyticsProvider.log(message = message)
    }

    /**
     * Logs the given [Throwable] to the crash reporting tools, excluding specific cases.
     *
     * The method checks if the exception is excluded from logging (e.g., [NoConnectionException],
     * [CancellationException], etc.) and only logs the exception to Firebase Crashlytics and Sentry
     * if it isn't excluded.
     *
     * @param exception The [Throwable] that is to be logged.
     * @param errorCode A string representing the error code associated with the exception
     */
    override fun logException(exception: Throwable, errorCode: String) {
        // The match is by exact class, since exception::class must equal a listed class. A
        // subclass of a listed exception is therefore still logged.
        if (isExcludedException(exception = exception)) {
            return
        }
        // The code is written onto the KmmException before it is recorded, so the recorded
        // throwable carries it. A call with the default empty code overwrites any code set earlier
        // with an empty string.
        if (exception is KmmException) {
            exception.setErrorCode(errorCode)
        }
        // error_code is set before recordPlatformException, so it is present when Firebase records
        // the exception. Sentry receives only the exception here and no error_code key.
        buildMap {
            put(
                CrashlyticsKeys.ERROR_CODE,
                errorCode
            )
        }.let {
            firebaseCrashlyticsProvider.apply {
                setCustomKeys(it)
                recordPlatformException(exception = exception)
            }
            sentryCrashlyticsProvider.recordException(exception = exception)
        }
    }
}

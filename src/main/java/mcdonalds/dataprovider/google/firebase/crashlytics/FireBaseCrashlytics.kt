package mcdonalds.dataprovider.google.firebase.crashlytics

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.errorhandler.FirebaseExceptionProvider

/**
 * FirebaseExceptionProvider is Adapter for FirebaseCrashlytics
 */
class FireBaseCrashlytics : FirebaseExceptionProvider {
    private var mFireBaseCrashlytics: FirebaseCrashlytics?

    init {
        // Construction fails if the default app has no Crashlytics component. The field is only
        // assigned here, so the ?. calls below never skip after construction.
        val firebaseCrashlyticsComp: FirebaseCrashlytics? = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
        if (firebaseCrashlyticsComp == null) throw NullPointerException("FirebaseCrashlytics component is not present.")
        mFireBaseCrashlytics = firebaseCrashlyticsComp
    }

    companion object {
        private const val MARKET_ID_KEY = "market_id"
        private const val LANGUAGE_ID_KEY = "language_id"
        private const val COUNTRY_ID_KEY = "country_id"
        private const val ERROR_CODE = "error_code"
    }

    /**
     * Writes a log message to the Crashlytics report.
     * @param message is the log message that is written to the Crashlytics.
     */
    override fun log(message: String) {
        mFireBaseCrashlytics?.log(message)
    }

    /**
     * Writes a non fatal log and exception message to the Crashlytics report.
     * @param log is the log message that is written to the Crashlytics.
     * @param exception is the exception that is records to Crashlytics (non-fatal).
     */
    override fun logAndReport(log: String, exception: Throwable?) {
        // The log line is written before the exception is recorded, so it comes before that
        // non-fatal in the report.
        mFireBaseCrashlytics?.log(log)
        exception?.let { mFireBaseCrashlytics?.recordException(it) }
    }

    /**
     * Writes an exception onto the Crashlytics report.
     * @param exception is the exception that is records to Crashlytics (non-fatal).
     */
    override fun report(exception: Exception?) {
        exception?.let { mFireBaseCrashlytics?.recordException(it) }
    }

    /**
     * Writes the error identifier code to the Crashlytics report.
     */
    override fun setErrorIdentifierCode(errorIdentifierCode: String) {
        mFireBaseCrashlytics?.log(errorIdentifierCode)
    }

    /**
     * Set the error code as a key value pair.
     * @param errorCode is set for the log/crash.
     */
    override fun setErrorCode(errorCode: String) {
        // setCustomKey replaces any earlier value, so only the latest error code is kept under
        // error_code.
        mFireBaseCrashlytics?.setCustomKey(ERROR_CODE, errorCode)
    }

    /**
     * Set the marketId, languageId, countryId as key value pair.
     */
    override fun setMarketId(marketConfiguration: MarketConfiguration) {
        // Null fields are skipped rather than cleared. A key set by an earlier configuration keeps
        // its old value when the new one lacks that field.
        marketConfiguration.marketId?.let { mFireBaseCrashlytics?.setCustomKey(MARKET_ID_KEY, it) }
        marketConfiguration.languageCode?.let { mFireBaseCrashlytics?.setCustomKey(LANGUAGE_ID_KEY, it) }
        marketConfiguration.countryCode?.let { mFireBaseCrashlytics?.setCustomKey(COUNTRY_ID_KEY, it) }
    }

}

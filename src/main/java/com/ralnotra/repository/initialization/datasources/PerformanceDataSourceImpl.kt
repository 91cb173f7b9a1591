/*
 * Maps each initialization performance hook onto Firebase Performance. The two setters set default
 * attributes. Each start method opens a trace named by a constant in
 * PerformanceTraces.Initialization and returns it as received, possibly null. Nothing here stops a
 * trace, so the caller holding the result has to end it.
 */
package com.ralnotra.repository.initialization.datasources

import com.ralnotra.core.market.models.SelectedMarket
import com.ralnotra.lib.analytics.FirebasePerformance
import com.ralnotra.lib.analytics.PerformanceAttributeValue
import com.ralnotra.lib.analytics.PerformanceTraces
import com.ralnotra.lib.analytics.models.PlatformTrace

class PerformanceDataSourceImpl(
    private val firebasePerformance: FirebasePerformance
): PerformanceDataSource {
    /**
     * Login state is passed as a raw Boolean, while the market id below is wrapped in
     * PerformanceAttributeValue.
     */
    override fun setLoginStatus(loggedIn: Boolean) {
        firebasePerformance.setDefaultAttribute(
            PerformanceTraces.Attributes.LOGGED_IN,
            loggedIn
        )
    }

    /**
     * Only the marketId is recorded; the market's language is not.
     */
    override fun setSelectedMarket(selectedMarket: SelectedMarket) {
        firebasePerformance.setDefaultAttribute(
            PerformanceTraces.Attributes.MARKET_ID,
            PerformanceAttributeValue(selectedMarket.marketId)
        )
    }

    override fun startLoadAllDataAfterForceUpdateCheckTrace(): PlatformTrace? {
        return firebasePerformance.startTrace(
            PerformanceTraces.Initialization.FUNCTION_LOAD_APP_DATA_AFTER_FORCE_UPDATE_CHECK
        )
    }

    override fun startLoadAppDataAfterConsentVerificationTrace(): PlatformTrace? {
        return firebasePerformance.startTrace(
            PerformanceTraces.Initialization.FUNCTION_LOAD_APP_DATA_AFTER_CONSENT_VERIFICATION
        )
    }

    override fun startLoadAppDataAfterGarbageDisposalTrace(): PlatformTrace? {
        return firebasePerformance.startTrace(
            PerformanceTraces.Initialization.FUNCTION_LOAD_APP_DATA_AFTER_GARBAGE_DISPOSAL
        )
    }

    override fun startLoadAppDataAfterMarketSelectTrace(): PlatformTrace? {
        return firebasePerformance.startTrace(
            PerformanceTraces.Initialization.FUNCTION_LOAD_APP_DATA_AFTER_MARKET_SELECT
        )
    }

    override fun startLoadAppDataAfterMfaChallengeTrace(): PlatformTrace? {
        return firebasePerformance.startTrace(
            PerformanceTraces.Initialization.FUNCTION_LOAD_APP_DATA_AFTER_MFA_CHALLENGE
        )
    }

    /**
     * Starts the trace for the first data load, separate from the reload traces started after the
     * force-update check, consent, garbage disposal, market selection and MFA.
     */
    override fun startLoadInitialAppDataTrace(): PlatformTrace? {
        return firebasePerformance.startTrace(
            PerformanceTraces.Initialization.FUNCTION_LOAD_INITIAL_APP_DATA
        )
    }
}

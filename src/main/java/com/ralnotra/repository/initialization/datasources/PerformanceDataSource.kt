/*
 * Declares performance hooks for initialization: setters for login status and the selected market,
 * and one trace starter for each data-loading path, each returning a nullable trace to the caller.
 */
package com.ralnotra.repository.initialization.datasources

import com.ralnotra.core.market.models.SelectedMarket
import com.ralnotra.lib.analytics.models.PlatformTrace

interface PerformanceDataSource {
    fun setLoginStatus(loggedIn: Boolean)
    fun setSelectedMarket(selectedMarket: SelectedMarket)
    fun startLoadAllDataAfterForceUpdateCheckTrace(): PlatformTrace?
    fun startLoadAppDataAfterConsentVerificationTrace(): PlatformTrace?
    fun startLoadAppDataAfterGarbageDisposalTrace(): PlatformTrace?
    fun startLoadAppDataAfterMarketSelectTrace(): PlatformTrace?
    fun startLoadAppDataAfterMfaChallengeTrace(): PlatformTrace?
    fun startLoadInitialAppDataTrace(): PlatformTrace?
}

/*
 * Declares the app data loading steps for each startup path, along with device workspace flags and
 * storage and memory hooks.
 */
package com.ralnotra.repository.initialization

import com.ralnotra.lib.analytics.models.PlatformTrace

interface InitializationRepository {
    suspend fun loadInitialAppData(
        initializationRouteTrace: PlatformTrace?,
        isMarketChangeFlow: Boolean
    )
    /**
     * Both post-challenge loaders default to the non-market-change flow.
     */
    suspend fun loadAppDataAfterMfaChallenge(isMarketChangeFlow: Boolean = false)
    suspend fun loadAppDataAfterMarketSelect(isMarketChangeFlow: Boolean = false)
    suspend fun loadAppDataAfterGarbageDisposal()
    suspend fun loadAppDataAfterConsentVerification()
    fun clearSharedStorage()
    val isSecureFolder: Boolean
    val isWorkProfile: Boolean
    val isGalsaVik: Boolean
    val isDualWorkspace: Boolean
    fun onLowMemory()
}

/*
 * Declares the analytics operations used during initialization. They start the crash reporter and
 * the Facebook, Firebase and Kochava clients, then record market, login, loyalty, accessibility
 * and feature state as user properties, default event parameters or crash keys. The interface
 * itself imposes no call order.
 */
package com.ralnotra.repository.initialization.datasources

import com.ralnotra.core.LibVersions
import com.ralnotra.core.market.models.SelectedMarket
import com.ralnotra.repository.deals.models.DealsLoyaltyType

interface AnalyticsDataSource {
    fun initializeCrashlytics()
    fun initializeFacebookAnalytics(
        enabled: Boolean,
        displayName: String,
        id: String,
        clientToken: String
    )
    fun initializeFirebaseAnalytics()
    fun initializeKochavaAnalytics(
        enabled: Boolean,
        guid: String
    )
    fun setAnalyticsEnabled(enabled: Boolean)
    fun setIsClr(isClr: Boolean)
    fun setIsMds(isMds: Boolean)
    fun setIsMop(isMop: Boolean)
    /**
     * Takes no argument, so callers can only mark the redesign flag as set, never clear it.
     */
    fun setIsRedesign()
    fun setKmpVersion(libVersions: LibVersions)
    fun setLoginRegistrationStatus(loggedIn: Boolean)
    fun setLoyaltyConsent(accepted: Boolean)
    fun setLoyaltyType(loyaltyType: DealsLoyaltyType)
    fun setMarket(market: SelectedMarket)
    fun setMarketCrashlyticsKeys(market: SelectedMarket)
    fun setStartOrderFlowRedesigned(enabled: Boolean)
    fun setVoiceoverStatus(enabled: Boolean)
}

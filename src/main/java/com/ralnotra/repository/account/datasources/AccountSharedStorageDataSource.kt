/*
 * Declares account state kept in local storage: push tokens, advertising and analytics consent,
 * Plexure and partner consents, cross-reference details and tag values. Most values pair a read
 * property with a setter, store or clear call. Analytics consent exists as a legacy Boolean, as a
 * per-market Boolean and as a V2 map keyed by String.
 */
package com.ralnotra.repository.account.datasources

import com.ralnotra.lib.analytics.models.ConsentStatus
import com.ralnotra.lib.analytics.models.FirebaseAnalyticsConsentType
import com.ralnotra.repository.account.datasources.models.AccountPlexureResponse

interface AccountSharedStorageDataSource {

    val firebasePushToken: String?

    fun setFirebasePushToken(token: String)

    val platformPushToken: String?

    fun setPlatformPushToken(token: String)

    val pushToStartLiveActivityToken: String?

    fun setPushToStartLiveActivityToken(token: String)

    val isGoogleAdvertIdAccepted: Boolean?

    fun setGoogleAdvertIdAccepted(accepted: Boolean)

    /**
     * Deprecated; the per-market and V2 consent calls below cover the same consent.
     */
    @Deprecated("When consents V2 is activated this will be swapped over to the new storage holder")
    val isAnalyticsAccepted: Boolean?

    fun getAnalyticsConsentV2ByMarket(marketId: String): Map<FirebaseAnalyticsConsentType, ConsentStatus>?

    fun isAnalyticsAcceptedForMarket(marketId: String): Boolean?

    fun setAnalyticsAcceptedForMarket(accepted: Boolean, marketId: String)

    fun setAnalyticsConsentsV2(consentMap: Map<String, Map<FirebaseAnalyticsConsentType, ConsentStatus>>)

    /**
     * The outer key is a String, and each inner map gives a ConsentStatus per
     * FirebaseAnalyticsConsentType. The whole value is nullable.
     */
    val analyticsConsentV2: Map<String, Map<FirebaseAnalyticsConsentType, ConsentStatus>>?

    val plexureConsents: Map<String, Boolean>

    fun storePlexureConsents(consents: Map<String, Boolean>)

    fun clearPlexureConsents()

    val partnerConsents: Map<String, Boolean>?

    fun setPartnerConsentsAccepted(partnerConsents: Map<String, Boolean>)

    /**
     * This is a non-null list, unlike partnerConsents, so readers need no null check.
     */
    val crossReferenceDetails: List<AccountPlexureResponse.CrossReferenceResponse>

    fun storeCrossReferenceDetails(crossReferenceList: List<AccountPlexureResponse.CrossReferenceResponse>)

    fun clearCrossReferenceDetails()

    val tagValues: List<String>

    fun storeTagValues(tagValues: List<String>)

    fun clearTagValues()
}

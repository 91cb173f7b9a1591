/*
 * Declares the consent operations available to the app as suspending calls. The one exception is
 * getConsentMapping, which only reads configuration.
 */
package com.ralnotra.repository.c3consent

import com.ralnotra.lib.c3consent.models.PurposeStatus
import com.ralnotra.repository.c3consent.model.ConsentMappingItem
import com.ralnotra.repository.c3consent.model.ConsentPurpose

interface C3ConsentRepository {
    suspend fun consentForKnownUser(userIdentifier: String, consentToken: String)

    suspend fun startOneTrustSdk(sdkParams: Any?)

    suspend fun consentForUnknownUser()

    suspend fun saveConsent()

    suspend fun getPurposes(): List<ConsentPurpose>

    suspend fun getPurposeConsentStatus(purposeId: String): PurposeStatus

    suspend fun updatePurposeConsent(
        purposeId: String,
        consentActive: Boolean,
    )

    fun getConsentMapping(): List<ConsentMappingItem>

    suspend fun clearConsentData()

    /**
     * Takes the same identifier and token as consentForKnownUser. The implementation adds the
     * market's country code but passes no config.
     */
    suspend fun migrateUser(
        userIdentifier: String,
        consentToken: String,
    )
}

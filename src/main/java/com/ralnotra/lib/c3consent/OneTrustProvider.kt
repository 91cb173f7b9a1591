/*
 * Declares the consent operations that the consent facade forwards to one-to-one. Every member is
 * a suspend function, so implementations may work asynchronously and callers must run inside a
 * coroutine.
 */
package com.ralnotra.lib.c3consent

import com.ralnotra.lib.c3consent.models.OTPurpose
import com.ralnotra.lib.c3consent.models.OneTrustConfig
import com.ralnotra.lib.c3consent.models.PurposeStatus

interface OneTrustProvider {

    /**
     * sdkParams is untyped so each implementation can cast it to whatever its platform needs.
     */
    suspend fun startOneTrustSdk(sdkParams: Any?, config: OneTrustConfig, languageCode: String)

    suspend fun consentForUnknownUser(countryCode: String, config: OneTrustConfig)

    suspend fun consentForKnownUser(
        countryCode: String,
        userIdentifier: String,
        consentToken: String,
        config: OneTrustConfig,
    )

    suspend fun getPurposes(): List<OTPurpose>

    suspend fun getPurposeConsentStatus(purposeId: String): PurposeStatus

    suspend fun updatePurposeConsent(purposeId: String, consentActive: Boolean)

    suspend fun migrateUser(
        countryCode: String,
        userIdentifier: String,
        consentToken: String,
    )

    suspend fun saveConsent()

    suspend fun clearConsentData()
}

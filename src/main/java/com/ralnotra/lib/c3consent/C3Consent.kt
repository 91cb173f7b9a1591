package com.ralnotra.lib.c3consent

import com.ralnotra.lib.c3consent.models.OTPurpose
import com.ralnotra.lib.c3consent.models.OneTrustConfig
import com.ralnotra.lib.c3consent.models.PurposeStatus

/**
 * Consent API used by the app. Every member suspends, so each call must run inside a coroutine.
 * The implementation in this library forwards each call unchanged to a OneTrustProvider, so what
 * happens on empty codes, unknown purpose ids or SDK failures is decided by that provider.
 * sdkParams is typed Any? so this interface needs no platform types.
 */
interface C3Consent {

    /**
     * Start the OneTrust process
     *
     * @param sdkParams Parameters used to start the OneTrust SDK, can be anything,
     * it is cast to the correct value by each platform.
     *
     * @param config: Config that will be used to start the OneTrust process in this country.
     *
     * @param languageCode: The language code that will be used in the OneTrust SDK.
     */
    suspend fun startOneTrustSdk(sdkParams: Any?, config: OneTrustConfig, languageCode: String)

    /**
     * Consent for unknown user
     *
     * @param countryCode: Code that will be used during the consent for this unknown user
     * @param config: Config that will be used to start the OneTrust process in this country.
     */
    suspend fun consentForUnknownUser(countryCode: String, config: OneTrustConfig)

    /**
     * Consent for known user
     *
     * @param config: Config that will be used to start the OneTrust process in this country.
     */
    suspend fun consentForKnownUser(
        countryCode: String,
        userIdentifier: String,
        consentToken: String,
        config: OneTrustConfig,
    )

    /**
     * Get all the purposes and their active status
     */
    suspend fun getPurposes(): List<OTPurpose>

    /**
     * Get active status of a single purpose
     */
    suspend fun getPurposeConsentStatus(purposeId: String): PurposeStatus

    /**
     * Update the active state of a single purpose
     */
    suspend fun updatePurposeConsent(purposeId: String, consentActive: Boolean)

    /**
     * Links a known user to the consent given as unknown user
     */
    suspend fun migrateUser(
        countryCode: String,
        userIdentifier: String,
        consentToken: String,
    )

    /**
     * Save the consent
     */
    suspend fun saveConsent()

    /**
     * Clear the consent data from the device
     */
    suspend fun clearConsentData()
}

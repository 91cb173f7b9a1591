/*
 * Adapts the public consent interface onto a OneTrustProvider by delegation. Each call passes its
 * arguments unchanged to the provider method of the same name and returns whatever that method
 * returns. The class keeps no state of its own, so any call order, caching or platform handling
 * lives entirely in the provider.
 */
package com.ralnotra.lib.c3consent

import com.ralnotra.lib.c3consent.models.OTPurpose
import com.ralnotra.lib.c3consent.models.OneTrustConfig
import com.ralnotra.lib.c3consent.models.PurposeStatus

/**
 * Internal, so callers reach it only through the C3Consent type. The provider comes in through the
 * constructor.
 */
internal class C3ConsentImpl(private val oneTrustProvider: OneTrustProvider) : C3Consent {

    override suspend fun startOneTrustSdk(sdkParams: Any?, config: OneTrustConfig, languageCode: String) {
        oneTrustProvider.startOneTrustSdk(sdkParams, config, languageCode)
    }

    override suspend fun consentForUnknownUser(countryCode: String, config: OneTrustConfig) {
        oneTrustProvider.consentForUnknownUser(countryCode, config)
    }

    override suspend fun consentForKnownUser(
        countryCode: String,
        userIdentifier: String,
        consentToken: String,
        config: OneTrustConfig,
    ) {
        oneTrustProvider.consentForKnownUser(countryCode, userIdentifier, consentToken, config)
    }

    override suspend fun getPurposes(): List<OTPurpose> = oneTrustProvider.getPurposes()

    override suspend fun getPurposeConsentStatus(purposeId: String): PurposeStatus =
        oneTrustProvider.getPurposeConsentStatus(purposeId)

    /**
     * The expression body returns the provider's Unit result directly, which behaves the same as
     * the block-bodied forwards around it.
     */
    override suspend fun updatePurposeConsent(purposeId: String, consentActive: Boolean) =
        oneTrustProvider.updatePurposeConsent(purposeId, consentActive)

    override suspend fun migrateUser(countryCode: String, userIdentifier: String, consentToken: String) {
        oneTrustProvider.migrateUser(countryCode, userIdentifier, consentToken)
    }

    override suspend fun saveConsent() {
        oneTrustProvider.saveConsent()
    }

    override suspend fun clearConsentData() {
        oneTrustProvider.clearConsentData()
    }
}

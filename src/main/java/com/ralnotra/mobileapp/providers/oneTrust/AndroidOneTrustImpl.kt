/*
 * Drives the headless OneTrust SDK for user consent. The known-user and unknown-user methods build
 * OTSdkParams and pass them to startOneTrustSdk, which suspends until the SDK calls back. Purposes
 * are then read, updated and saved through the same headlessSdk instance. getPurposes parses the
 * SDK's raw purpose data with mapPurposeDataWithRaw and sorts it. migrateUser renames the current
 * active profile to the given user identifier.
 */
package com.ralnotra.mobileapp.providers.oneTrust

import android.content.Context
import com.ralnotra.lib.c3consent.OneTrustProvider
import com.ralnotra.lib.c3consent.models.OTPurpose
import com.ralnotra.lib.c3consent.models.OneTrustConfig
import com.ralnotra.lib.c3consent.models.PurposeStatus
import com.lansano.otpublishers.headless.Public.DataModel.OTProfileSyncParams
import com.lansano.otpublishers.headless.Public.DataModel.OTRenameProfileParams
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class AndroidOneTrustImpl(context: Context) : OneTrustProvider {
    private val headlessSdk = OTPublishersHeadlessSDK(context)

    override suspend fun startOneTrustSdk(
        sdkParams: Any?,
        config: OneTrustConfig,
        languageCode: String,
    ) {
        // If sdkParams is not an OTSdkParams, the cast throws IllegalStateException out to the
        // caller before startSDK is reached.
        suspendCancellableCoroutine<Unit> { continuation ->
            val otSdkParams = sdkParams as? OTSdkParams
                ?: throw IllegalStateException("Invalid SDK parameters. Expected OTSdkParams.")

            headlessSdk.startSDK(
                config.storage,
                config.appId,
                languageCode,
                otSdkParams,
                object : OTCallback {
                    // Failure and success both resume with Unit, so the caller continues the same
                    // way either way and sees no exception from the SDK response.
                    override fun onFailure(otResponse: OTResponse) = continuation.resume(Unit)
                    override fun onSuccess(otResponse: OTResponse) = continuation.resume(Unit)
                },
            )
        }
    }

    override suspend fun consentForKnownUser(
        countryCode: String,
        userIdentifier: String,
        consentToken: String,
        config: OneTrustConfig,
    ) {
        // Profile sync ties the consent profile to userIdentifier, authorized by consentToken, and
        // uses a fixed identifier type.
        val profileSync = OTProfileSyncParams.OTProfileSyncParamsBuilder.newInstance()
            .setSyncProfile("true")
            .setSyncProfileAuth(consentToken)
            .setIdentifier(userIdentifier)
            .setIdentifierType("GCID")
            .build()

        // Turns on the UC purpose flow, leaves the region code empty and asks the SDK to create a
        // profile with the sync settings above.
        val params = OTSdkParams.SdkParamsBuilder.newInstance()
            .setUCPurposeFlow("true")
            .setOTCountryCode(countryCode)
            .setOTRegionCode("")
            .shouldCreateProfile("true")
            .setProfileSyncParams(profileSync)
            .build()

        // countryCode is also passed as the languageCode argument of startOneTrustSdk.
        startOneTrustSdk(params, config, countryCode)
    }

    override suspend fun consentForUnknownUser(
        countryCode: String,
        config: OneTrustConfig,
    ) {
        // For an unknown user no profile is created and no profile sync is attached.
        val params = OTSdkParams.SdkParamsBuilder.newInstance()
            .shouldCreateProfile("false")
            .setOTCountryCode(countryCode)
            .build()

        startOneTrustSdk(params, config, countryCode)
    }

    override suspend fun updatePurposeConsent(purposeId: String, consentActive: Boolean) {
        headlessSdk.updateUCPurposeConsent(purposeId, consentActive)
    }

    override suspend fun getPurposes(): List<OTPurpose> {
        // The SDK result is turned into a string and parsed, so unparsable data gives an empty
        // list. Purposes come back in ascending order.
        return headlessSdk.getUCPurposeData()
            .toString()
            .mapPurposeDataWithRaw()
            .sortedBy { it.order }
    }

    override suspend fun getPurposeConsentStatus(purposeId: String): PurposeStatus {
        // The raw status from the SDK is mapped through PurposeStatus.fromStatus.
        val status = headlessSdk.getUCPurposeConsent(purposeId)
        return PurposeStatus.fromStatus(status)
    }

    override suspend fun migrateUser(
        countryCode: String,
        userIdentifier: String,
        consentToken: String,
    ) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val currentActive = headlessSdk.currentActiveProfile
            // With no active profile there is nothing to rename, so the coroutine resumes at once.
            if (currentActive == null) {
                continuation.resume(Unit)
                return@suspendCancellableCoroutine
            }

            val renameParams = OTRenameProfileParams.OTRenameProfileParamsBuilder.newInstance()
                .setOldProfileID(currentActive)
                .setNewProfileID(userIdentifier)
                .build()

            headlessSdk.renameProfile(
                renameParams,
                object : OTCallback {
                    // Both outcomes resume with Unit, so migrateUser returns the same way whether
                    // or not the rename succeeded.
                    override fun onFailure(otResponse: OTResponse) = continuation.resume(Unit)
                    override fun onSuccess(otResponse: OTResponse) = continuation.resume(Unit)
                },
            )
        }
    }

    override suspend fun saveConsent() {
        // Consent is saved with a fixed interaction label string.
        headlessSdk.saveConsent("UC Preference Center - Confirm")
    }

    override suspend fun clearConsentData() {
        headlessSdk.clearOTSDKData()
    }
}

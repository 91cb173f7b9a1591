/*
 * Adapts C3Consent to the repository interface by filling in values that callers do not supply.
 * These are the selected market's country or language code and an OneTrustConfig built from the
 * remote-config data source. Both are read again on each call and are not stored in this class.
 * Most methods forward directly. getPurposes is the exception: it converts library purposes into
 * ConsentPurpose models, preferring custom attributes over the library's own fields and dropping
 * purposes that lack required data.
 */
package com.ralnotra.repository.c3consent

import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.lib.c3consent.C3Consent
import com.ralnotra.lib.c3consent.models.OneTrustConfig
import com.ralnotra.lib.c3consent.models.PurposeStatus
import com.ralnotra.repository.c3consent.datasources.C3ConsentRemoteConfigDataSource
import com.ralnotra.repository.c3consent.model.ConsentMappingItem
import com.ralnotra.repository.c3consent.model.ConsentPurpose

class C3ConsentRepositoryImpl(
    private val c3Consent: C3Consent,
    private val remoteConfigDataSource: C3ConsentRemoteConfigDataSource,
    private val marketStateHolder: MarketStateHolder,
) : C3ConsentRepository {

    /**
     * A new OneTrustConfig is built on each call from the current remote-config app id and storage
     * location.
     */
    override suspend fun consentForKnownUser(userIdentifier: String, consentToken: String) {
        c3Consent.consentForKnownUser(
            countryCode = marketStateHolder.selectedMarket.countryCode,
            userIdentifier = userIdentifier,
            consentToken = consentToken,
            config = OneTrustConfig(
                appId = remoteConfigDataSource.oneTrustAppId,
                storage = remoteConfigDataSource.oneTrustStorageLocation,
            ),
        )
    }

    /**
     * Unlike the other calls, this passes the market's language code instead of its country code.
     * sdkParams is handed on unchanged, including null.
     */
    override suspend fun startOneTrustSdk(sdkParams: Any?) {
        c3Consent.startOneTrustSdk(
            sdkParams = sdkParams,
            config = OneTrustConfig(
                appId = remoteConfigDataSource.oneTrustAppId,
                storage = remoteConfigDataSource.oneTrustStorageLocation,
            ),
            languageCode = marketStateHolder.selectedMarket.language.languageCode,
        )
    }

    /**
     * Uses the same country code and config as consentForKnownUser, with no user identifier or
     * token.
     */
    override suspend fun consentForUnknownUser() {
        c3Consent.consentForUnknownUser(
            countryCode = marketStateHolder.selectedMarket.countryCode,
            config = OneTrustConfig(
                appId = remoteConfigDataSource.oneTrustAppId,
                storage = remoteConfigDataSource.oneTrustStorageLocation,
            ),
        )
    }

    override suspend fun saveConsent() {
        c3Consent.saveConsent()
    }

    /**
     * A purpose is dropped if it has no id, no mcdSubscriptionId attribute, or neither a
     * display-title attribute nor a library label. Attribute values are lists, and only the first
     * entry is used. Description, link and the category fields stay null when missing.
     */
    override suspend fun getPurposes(): List<ConsentPurpose> {
        return c3Consent.getPurposes().mapNotNull { purpose ->
            // 1 = consented, 0 = not consented, anything else stays unknown
            val active = when (purpose.consentStatus) {
                1 -> true
                0 -> false
                else -> null
            }
            // Example: with the mcdConsentDisplayTitle attribute ["Offers"] and label "Marketing",
            // the label becomes "Offers". Without the attribute it falls back to "Marketing", and
            // with neither the purpose is skipped. consentStatus and originalConsentStatus both
            // start from the same mapped value. purposeType always goes through PurposeType.from,
            // which receives null when the attribute is absent.
            ConsentPurpose(
                id = purpose.id ?: return@mapNotNull null,
                label = purpose.attributes?.get(
                    "mcdConsentDisplayTitle",
                )?.firstOrNull()
                    ?: purpose.label
                    ?: return@mapNotNull null,
                description = purpose.attributes?.get(
                    "galsavikPurposeDescription",
                )?.firstOrNull()
                    ?: purpose.description,
                consentStatus = active,
                originalConsentStatus = active,
                purposeType = purpose.attributes?.get("mcdPurposeType")?.firstOrNull()
                    .let { ConsentPurpose.PurposeType.from(it) },
                subscriptionId = purpose.attributes?.get(
                    "mcdSubscriptionId",
                )?.firstOrNull() ?: return@mapNotNull null,
                link = purpose.attributes?.get(
                    "galsavikPurposeUrl",
                )?.firstOrNull(),
                categoryId = purpose.attributes?.get(
                    "galsavikCategoryId",
                )?.firstOrNull(),
                categoryIcon = purpose.attributes?.get(
                    "galsavikCategoryIcon",
                )?.firstOrNull(),
                categoryTitle = purpose.attributes?.get(
                    "galsavikCategoryName",
                )?.firstOrNull(),
            )
        }
    }

    override suspend fun getPurposeConsentStatus(purposeId: String): PurposeStatus {
        return c3Consent.getPurposeConsentStatus(purposeId)
    }

    override suspend fun updatePurposeConsent(
        purposeId: String,
        consentActive: Boolean,
    ) {
        c3Consent.updatePurposeConsent(
            purposeId = purposeId,
            consentActive = consentActive,
        )
    }

    override suspend fun clearConsentData() {
        c3Consent.clearConsentData()
    }

    /**
     * Not suspending, because it returns the remote-config mapping without calling C3Consent.
     */
    override fun getConsentMapping(): List<ConsentMappingItem> {
        return remoteConfigDataSource.consentMapping
    }

    override suspend fun migrateUser(
        userIdentifier: String,
        consentToken: String,
    ) {
        // Unlike consentForKnownUser, no OneTrustConfig is passed here.
        c3Consent.migrateUser(
            countryCode = marketStateHolder.selectedMarket.countryCode,
            userIdentifier = userIdentifier,
            consentToken = consentToken,
        )
    }
}

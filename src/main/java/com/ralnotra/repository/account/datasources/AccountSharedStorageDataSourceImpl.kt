/*
 * Stores account preferences, consent flags and push tokens in SharedStorage, each under its own
 * JsonKey that pairs a string key with a kotlinx serializer for the value type. Most members are a
 * store/read pair on one key. Optional values read back as null until something is written.
 * tagValues, plexureConsents and crossReferenceDetails instead throw through checkNotNull, so
 * their store method must run before they are read. Per-market values sit in one map per key, so a
 * write for one market must keep the entries of the others.
 */
package com.ralnotra.repository.account.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.analytics.models.ConsentStatus
import com.ralnotra.lib.analytics.models.FirebaseAnalyticsConsentType
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.repository.account.datasources.models.AccountPlexureResponse
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The class keeps no state of its own, so every read goes to storage and sees the latest write
 * made through any instance sharing that storage.
 */
class AccountSharedStorageDataSourceImpl(
    private val storage: SharedStorage
) : AccountSharedStorageDataSource {

    /**
     * Each key string names the slot in storage, and the serializer fixes how its value is
     * encoded. Changing either makes values already stored under the old form unreachable or
     * unreadable.
     */
    object Keys {
        val ANALYTICS_ACCEPTED = JsonKey<Boolean>("com.ralnotra.repository.account.analytics", Boolean.serializer())
        val GOOGLE_ADVERT_ID_ACCEPTED = JsonKey<Boolean>("com.ralnotra.repository.account.googleadvertidaccepted", Boolean.serializer())
        val TAG_VALUES = JsonKey<List<String>>("com.ralnotra.repository.account.tagvalues", ListSerializer(String.serializer()))
        val PLEXURE_CONSENTS = JsonKey<Map<String, Boolean>>("com.ralnotra.repository.account.consents", MapSerializer(String.serializer(), Boolean.serializer()))
        val CROSS_REFERENCE_LIST = JsonKey<List<AccountPlexureResponse.CrossReferenceResponse>>("com.ralnotra.repository.account.crossreferencelist", ListSerializer(AccountPlexureResponse.CrossReferenceResponse.serializer()))
        val PUSH_TOKEN = JsonKey<String>("com.ralnotra.initialization.push_token", String.serializer())
        val FIREBASE_PUSH_TOKEN = JsonKey<String>("com.ralnotra.initialization.firebase_push_token", String.serializer())
        val PUSH_TO_START_LIVE_ACTIVITY_TOKEN = JsonKey<String>("com.ralnotra.initialization.push_to_start_live_activity_token", String.serializer())
        val PARTNER_CONSENTS = JsonKey<Map<String, Boolean>>("com.ralnotra.repository.account.partner_consents", MapSerializer(String.serializer(), Boolean.serializer()))
        /**
         * The outer map is keyed by market id, and each inner map holds one ConsentStatus per
         * FirebaseAnalyticsConsentType.
         */
        val ANALYTICS_CONSENTS_BY_MARKET =JsonKey<Map<String, Map<FirebaseAnalyticsConsentType, ConsentStatus>>>("com.ralnotra.repository.account.analytics_consents_by_market", MapSerializer(String.serializer(), MapSerializer(FirebaseAnalyticsConsentType.serializer(), ConsentStatus.serializer())))
        val ANALYTICS_ACCEPTED_BY_MARKET =
        JsonKey<Map<String, Boolean>>("com.ralnotra.repository.account.analytics_accepted_by_market", MapSerializer(String.serializer(), Boolean.serializer()))
    }

    override val isAnalyticsAccepted: Boolean? get() =
        storage.getOrNull(Keys.ANALYTICS_ACCEPTED)

    /**
     * This is null both when no map is stored and when the map has no entry for marketId.
     */
    override fun isAnalyticsAcceptedForMarket(marketId: String): Boolean? =
        storage.getOrNull(Keys.ANALYTICS_ACCEPTED_BY_MARKET)?.get(marketId)

    override fun setAnalyticsAcceptedForMarket(accepted: Boolean, marketId: String) {
        // This reads, modifies and writes back, so other markets' entries survive. For example,
        // stored {"a": true} with setAnalyticsAcceptedForMarket(false, "b") becomes {"a": true,
        // "b": false}, and a second call for "a" overwrites only "a".
        val map = storage.getOrNull(Keys.ANALYTICS_ACCEPTED_BY_MARKET)?.toMutableMap() ?: mutableMapOf()
        map[marketId] = accepted
        storage.put(Keys.ANALYTICS_ACCEPTED_BY_MARKET, map)
    }

    override fun setGoogleAdvertIdAccepted(accepted: Boolean) {
        storage.put(Keys.GOOGLE_ADVERT_ID_ACCEPTED, accepted)
    }

    override val isGoogleAdvertIdAccepted: Boolean? get() =
        storage.getOrNull(Keys.GOOGLE_ADVERT_ID_ACCEPTED)

    /**
     * Removing the key makes the tagValues getter throw until storeTagValues is called again.
     */
    override fun clearTagValues() {
        storage.remove(Keys.TAG_VALUES)
    }

    override fun storeTagValues(tagValues: List<String>) {
        storage.put(Keys.TAG_VALUES, tagValues)
    }

    override fun clearPlexureConsents() {
        storage.remove(Keys.PLEXURE_CONSENTS)
    }

    /**
     * checkNotNull throws IllegalStateException with this message when nothing is stored. The
     * message is only built on that failure path.
     */
    override val tagValues: List<String> get() =
        checkNotNull(storage.getOrNull(Keys.TAG_VALUES)) {
            """
                Tried to fetch tagValues from local storage before they were saved.
                This can only happen if we initialize from background before normal initialization
                which indicated a programming mistake.
            """.trimIndent()
        }

    override fun storePlexureConsents(consents: Map<String, Boolean>) {
        storage.put(Keys.PLEXURE_CONSENTS, consents)
    }

    /**
     * This fails in the same way as tagValues when storePlexureConsents has not been called, or
     * after clearPlexureConsents.
     */
    override val plexureConsents: Map<String, Boolean> get() =
        checkNotNull (storage.getOrNull(Keys.PLEXURE_CONSENTS)) {
            """
                Tried to fetch consents from local storage before they were saved
                This can only happen if called when no user is logged in which indicated a programming mistake.${"\uFB01"}
            """.trimIndent()
        }

    /**
     * This throws until storeCrossReferenceDetails has run, and again after
     * clearCrossReferenceDetails.
     */
    override val crossReferenceDetails: List<AccountPlexureResponse.CrossReferenceResponse> get() =
        checkNotNull(storage.getOrNull(Keys.CROSS_REFERENCE_LIST)) {
            """
                Tried to fetch cross reference details from local storage before they were saved
                This can only happen if called when no user is logged in which indicated a programming mistake.
            """.trimIndent()
        }

    override fun clearCrossReferenceDetails() {
        storage.remove(Keys.CROSS_REFERENCE_LIST)
    }

    override fun storeCrossReferenceDetails(crossReferenceList: List<AccountPlexureResponse.CrossReferenceResponse>) {
        storage.put(Keys.CROSS_REFERENCE_LIST, crossReferenceList)
    }

    /**
     * The three tokens use separate keys, so setting one never changes the others.
     */
    override val platformPushToken: String? get() =
        storage.getOrNull(Keys.PUSH_TOKEN)

    override fun setPlatformPushToken(token: String) {
        storage.put(Keys.PUSH_TOKEN,token)
    }

    override val firebasePushToken: String? get() {
        return storage.getOrNull(Keys.FIREBASE_PUSH_TOKEN)
    }

    override val pushToStartLiveActivityToken: String? get() {
        return storage.getOrNull(Keys.PUSH_TO_START_LIVE_ACTIVITY_TOKEN)
    }

    override fun setFirebasePushToken(token: String) {
        storage.put(Keys.FIREBASE_PUSH_TOKEN, token)
    }

    override fun setPushToStartLiveActivityToken(token: String) {
        storage.put(Keys.PUSH_TO_START_LIVE_ACTIVITY_TOKEN, token)
    }

    /**
     * With nothing stored this gives an empty map, so callers cannot tell an unset value from a
     * stored empty map.
     */
    override val partnerConsents: Map<String, Boolean> get() =
        storage.getOrNull(Keys.PARTNER_CONSENTS) ?: emptyMap()

    override fun setPartnerConsentsAccepted(partnerConsents: Map<String, Boolean>) {
        storage.put(Keys.PARTNER_CONSENTS, partnerConsents)
    }

    /**
     * The inferred type is the nullable market-to-consent map exactly as stored, with no default.
     */
    override val analyticsConsentV2 get() =
        storage.getOrNull(Keys.ANALYTICS_CONSENTS_BY_MARKET)

    /**
     * This is null when no map is stored or when marketId has no entry.
     */
    override fun getAnalyticsConsentV2ByMarket(marketId: String) =
        storage.getOrNull(Keys.ANALYTICS_CONSENTS_BY_MARKET)?.get(marketId)

    /**
     * Unlike setAnalyticsAcceptedForMarket, this replaces the whole stored map, so any market
     * missing from consentMap loses its entry.
     */
    override fun setAnalyticsConsentsV2(consentMap: Map<String, Map<FirebaseAnalyticsConsentType, ConsentStatus>>) {
        storage.put(Keys.ANALYTICS_CONSENTS_BY_MARKET, consentMap)
    }
}

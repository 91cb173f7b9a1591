/*
 * Stores each of the five auth values under its own JsonKey in SharedStorage, so each one is read,
 * written and removed on its own. The two token bundles use the DsTokenBundle serializer, and the
 * refresh token, consent token and customer ID use the String serializer. Every method is a single
 * delegation to get, has, put or remove with the matching key. Clearing one value leaves the other
 * four stored, so a full reset needs all five clear calls.
 */
package com.ralnotra.repository.authentication.datasources.c3

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.repository.authentication.models.DsTokenBundle

import kotlinx.serialization.builtins.serializer

class C3DsTokenStorageDataSourceImpl(
    private val sharedStorage: SharedStorage
) : C3DsTokenStorageDataSource {

    /**
     * All keys share one prefix; changing a name or serializer leaves values saved under the old
     * key unread.
     */
    object JsonKeys {

        /**
         * The anonymous and access keys both hold DsTokenBundle, so each pair of methods must use
         * the right key.
         */
        val ANONYMOUS_TOKEN =
            JsonKey("com.ralnotra.repository.authentication.c3-ds-anonymous-token", DsTokenBundle.serializer())
        val ACCESS_TOKEN =
            JsonKey("com.ralnotra.repository.authentication.c3-ds-access-token", DsTokenBundle.serializer())
        val REFRESH_TOKEN =
            JsonKey("com.ralnotra.repository.authentication.c3-ds-refresh-token", String.serializer())
        val CONSENT_TOKEN =
            JsonKey("com.ralnotra.repository.authentication.c3-ds-consent-token", String.serializer())
        /**
         * The customer ID is stored as a plain string beside the tokens.
         */
        val CUSTOMER_ID = JsonKey("com.ralnotra.repository.authentication.c3-ds-customer-id", String.serializer())
    }

    // region Get

    override fun getAnonymousToken(): DsTokenBundle {
        // The return type is non-null, so this relies on the key already holding a value; check
        // hasAnonymousToken first.
        return sharedStorage.get(JsonKeys.ANONYMOUS_TOKEN)
    }

    override fun getAccessToken(): DsTokenBundle {
        return sharedStorage.get(JsonKeys.ACCESS_TOKEN)
    }

    override fun getRefreshToken(): String {
        return sharedStorage.get(JsonKeys.REFRESH_TOKEN)
    }

    override fun getConsentToken(): String {
        return sharedStorage.get(JsonKeys.CONSENT_TOKEN)
    }

    override fun getCustomerId(): String {
        return sharedStorage.get(JsonKeys.CUSTOMER_ID)
    }

    // endregion

    // region Has

    override fun hasAnonymousToken(): Boolean {
        // Lets callers test for a value before the non-null getter.
        return sharedStorage.has(JsonKeys.ANONYMOUS_TOKEN)
    }

    override fun hasAccessToken(): Boolean {
        return sharedStorage.has(JsonKeys.ACCESS_TOKEN)
    }

    override fun hasRefreshToken(): Boolean {
        return sharedStorage.has(JsonKeys.REFRESH_TOKEN)
    }

    override fun hasConsentToken(): Boolean {
        return sharedStorage.has(JsonKeys.CONSENT_TOKEN)
    }

    override fun hasCustomerId(): Boolean {
        return sharedStorage.has(JsonKeys.CUSTOMER_ID)
    }

    // endregion

    // region Put

    override fun putAnonymousToken(anonymousToken: DsTokenBundle) {
        // Writes under the same key that get and has read, so a later getAnonymousToken returns
        // this bundle.
        sharedStorage.put(JsonKeys.ANONYMOUS_TOKEN, anonymousToken)
    }

    override fun putAccessToken(accessToken: DsTokenBundle) {
        sharedStorage.put(JsonKeys.ACCESS_TOKEN, accessToken)
    }

    override fun putRefreshToken(refreshToken: String) {
        sharedStorage.put(JsonKeys.REFRESH_TOKEN, refreshToken)
    }

    override fun putConsentToken(consentToken: String) {
        sharedStorage.put(JsonKeys.CONSENT_TOKEN, consentToken)
    }

    override fun putCustomerId(customerId: String) {
        sharedStorage.put(JsonKeys.CUSTOMER_ID, customerId)
    }

    // endregion

    // region Clear

    override fun clearAnonymousToken() {
        // Removes only the anonymous token; the access token and the other values stay stored.
        sharedStorage.remove(JsonKeys.ANONYMOUS_TOKEN)
    }

    override fun clearAccessToken() {
        sharedStorage.remove(JsonKeys.ACCESS_TOKEN)
    }

    override fun clearRefreshToken() {
        sharedStorage.remove(JsonKeys.REFRESH_TOKEN)
    }

    override fun clearConsentToken() {
        sharedStorage.remove(JsonKeys.CONSENT_TOKEN)
    }

    override fun clearCustomerId() {
        sharedStorage.remove(JsonKeys.CUSTOMER_ID)
    }

    // endregion
}

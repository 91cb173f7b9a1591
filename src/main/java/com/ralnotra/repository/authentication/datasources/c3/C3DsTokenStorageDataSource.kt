/*
 * Key-value contract for five stored auth values: anonymous and access token bundles, plus refresh
 * token, consent token and customer ID strings. Each value has its own get, has, put and clear
 * operation.
 */
package com.ralnotra.repository.authentication.datasources.c3

import com.ralnotra.repository.authentication.models.DsTokenBundle

interface C3DsTokenStorageDataSource {

    /**
     * The getters return non-null types, so call the matching has method first when a value may be
     * absent.
     */
    fun getAnonymousToken(): DsTokenBundle
    fun getAccessToken(): DsTokenBundle
    fun getRefreshToken(): String
    fun getConsentToken(): String
    fun getCustomerId(): String

    fun hasAnonymousToken(): Boolean
    fun hasAccessToken(): Boolean
    fun hasRefreshToken(): Boolean
    fun hasConsentToken(): Boolean
    fun hasCustomerId(): Boolean

    fun putAnonymousToken(anonymousToken: DsTokenBundle)
    fun putAccessToken(accessToken: DsTokenBundle)
    fun putRefreshToken(refreshToken: String)
    fun putConsentToken(consentToken: String)
    fun putCustomerId(customerId: String)

    fun clearAnonymousToken()
    fun clearAccessToken()
    fun clearRefreshToken()
    fun clearConsentToken()
    fun clearCustomerId()
}

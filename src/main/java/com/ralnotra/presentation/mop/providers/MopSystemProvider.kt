/*
 * Exposes device, app and account identifiers; the external user id is fetched by a suspend call.
 */
package com.ralnotra.presentation.mop.providers

interface MopSystemProvider {
    val gmalUserAgentHeader: String
    val appVersion: String
    val deviceUuid: String
    val externalFcmKey: String?

    suspend fun getExternalUserId(): String?
}

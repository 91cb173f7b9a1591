/*
 * Turns a raw OneTrust JSON string into its list of purposes, returning an empty list rather than
 * failing.
 */
package com.ralnotra.lib.c3consent.mapper

import com.ralnotra.lib.c3consent.models.OTPurpose
import com.ralnotra.lib.c3consent.models.OneTrustResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Unknown keys are skipped, so responses with fields beyond the models still decode.
 */
private val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

fun String?.fromOTResponse(): List<OTPurpose> {
    // Null or empty input returns early without attempting to decode.
    if (isNullOrEmpty()) return emptyList()

    // Any decoding failure yields an empty list
    return runCatching {
        val decodeJson = json.decodeFromString<OneTrustResponse>(this@fromOTResponse)
        val oneTrustData = decodeJson.ucPurposesData

        // A missing purposes section or a missing list both become an empty list.
        val oneTrustConsentsList = oneTrustData?.OTPurposes.orEmpty()

        oneTrustConsentsList
    }.getOrElse { emptyList() }
}

/*
 * Turns the raw OneTrust purpose JSON into OTPurpose models with kotlinx.serialization.
 */
package com.ralnotra.mobileapp.providers.oneTrust

import com.ralnotra.lib.c3consent.models.OTPurpose
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * Unknown keys are skipped, and lenient mode accepts relaxed JSON such as unquoted strings.
 */
private val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

// Extracts "ucPurposesData.purposes" from the raw OneTrust JSON; any parse failure yields an empty list.
fun String?.mapPurposeDataWithRaw(): List<OTPurpose> {
    // Null or empty input returns an empty list before any parsing.
    if (this.isNullOrEmpty()) return emptyList()
    runCatching {
        val rootElement = json.decodeFromString<JsonObject>(this)
        val purposesArray = rootElement["ucPurposesData"]?.jsonObject
            ?.get("purposes")?.jsonArray ?: return emptyList()

        // The purposes array is serialized back to text and decoded as a typed list.
        return json.decodeFromString<List<OTPurpose>>(purposesArray.toString())
    }.getOrElse {
        return emptyList()
    }
}

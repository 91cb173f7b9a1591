/*
 * Shared kotlinx Json instances, one per use: API and navigation skip unknown keys, coerce bad
 * values and omit nulls, while local storage pretty-prints, parses leniently and writes defaults.
 */
package com.ralnotra.core.json

import kotlinx.serialization.json.Json

val API_JSON_HANDLER = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
    coerceInputValues = true
}

val LOCAL_STORAGE_JSON_HANDLER: Json = Json {
    prettyPrint = true
    ignoreUnknownKeys = true
    isLenient = true
    encodeDefaults = true
}

val NAVIGATION_JSON_HANDLER = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
    explicitNulls = false
}

val SMART_WEBVIEW_JSON_HANDLER = Json {
    ignoreUnknownKeys = true
    isLenient = true
    explicitNulls = false
}

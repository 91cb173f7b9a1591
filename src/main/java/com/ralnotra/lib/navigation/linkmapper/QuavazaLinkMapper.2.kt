package com.ralnotra.lib.navigation.linkmapper

import com.ralnotra.core.market.models.SelectedLanguage

/**
 * Parses a locale string such as "en-US" or "en_US" into a [SelectedLanguage],
 * with the language code lower-cased and the country code upper-cased.
 */
private fun SelectedLanguage.Companion.parse(s: String): SelectedLanguage {
    // The hyphen is checked first, so a string containing both separators is split on "-".
    val parts = when {
        s.contains("-") -> s.split("-")
        s.contains("_") -> s.split("_")
        else -> throw IllegalArgumentException(
            "$s is not a valid locale string. Missing or unknown separator between language and country code"
        )
    }
    // A separator guarantees at least two parts. Extra parts are ignored, so "zh-Hant-TW" gives
    // country "HANT".
    val language = parts[0]
    val country = parts[1]
    return SelectedLanguage(language.lowercase(), country.uppercase())
}

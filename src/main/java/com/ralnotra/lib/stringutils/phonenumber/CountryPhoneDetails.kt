package com.ralnotra.lib.stringutils.phonenumber

/**
 * @param countryCode Valid region code, null for the international country code
 * @param phoneCode Phone code prefixed with "+"
 * @param countryName Name based on currently selected language, null for the international country code
 * @param countryEnglishName Name based on English language, null for the international country code
 */
data class CountryPhoneDetails(
    val countryCode: String?,
    val phoneCode: String,
    val countryName: String?,
    val countryEnglishName: String?
)

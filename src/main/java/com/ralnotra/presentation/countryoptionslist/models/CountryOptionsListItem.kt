/*
 * Turns a CountryPhoneDetails into a flat data row, adding a caller-supplied preselected flag.
 * Only the display name is derived: the other fields are copied as they are, and a missing country
 * name is replaced with a translated label fetched from RemoteStringRepository.
 */
package com.ralnotra.presentation.countryoptionslist.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.lib.stringutils.phonenumber.CountryPhoneDetails

/**
 * name is never null, because from() always fills it, while englishName and countryCode stay
 * nullable and may be absent.
 */
data class CountryOptionsListItem(
    val name: String,
    val englishName: String?,
    val countryCode: String?,
    val phoneCode: String,
    val preselected: Boolean
) {

    companion object {

        /**
         * internal, so only code in this module can build items this way; the repository is
         * consulted only when countryName is null.
         */
        internal fun from(
            details: CountryPhoneDetails,
            preselected: Boolean,
            remoteStringRepository: RemoteStringRepository
        ): CountryOptionsListItem {
            val countryCode = details.countryCode
            val phoneCode = details.phoneCode
            val englishName = details.countryEnglishName
            // Falls back to the translated "international" label when the country has no name
            val countryName = details.countryName
                ?: remoteStringRepository.translate(
                    PhraseKeys.ACCOUNT_PHONENUMBER_FIELD_COUNTRY_LIST_INTERNATIONAL_NAME
                )
            return CountryOptionsListItem(
                name = countryName,
                englishName = englishName,
                countryCode = countryCode,
                phoneCode = phoneCode,
                preselected = preselected
            )
        }
    }
}

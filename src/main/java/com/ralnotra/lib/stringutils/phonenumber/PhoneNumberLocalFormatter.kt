package com.ralnotra.lib.stringutils.phonenumber

import com.ralnotra.core.market.models.SelectedLanguage

/**
 * A null result makes callers fall back to the raw country code.
 */
interface PhoneNumberLocalFormatter {
    /**
     * Returns correct country name based on the specified country code and localisation.
     *
     * @param countryCode Valid Country Code String.
     * @param selectedLanguage Selected language object.
     * @return Correct country name based on country code and localisation
     */
    fun getCountryNameFromCode(countryCode: String, selectedLanguage: SelectedLanguage): String?
}

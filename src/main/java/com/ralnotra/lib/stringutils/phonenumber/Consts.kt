/*
 * Holds the international region code and the en-GB language used for English names.
 */
package com.ralnotra.lib.stringutils.phonenumber

import com.ralnotra.core.market.models.SelectedLanguage

object Consts {
    const val INTERNATIONAL_COUNTRY_CODE = "001"

    val englishLanguage = SelectedLanguage("en", "GB")
}

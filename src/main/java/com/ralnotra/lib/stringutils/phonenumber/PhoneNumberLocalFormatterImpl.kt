package com.ralnotra.lib.stringutils.phonenumber

import com.ralnotra.lib.stringutils.phonenumber.Consts.englishLanguage
import com.ralnotra.core.market.models.SelectedLanguage
import java.util.Locale

class PhoneNumberLocalFormatterImpl : PhoneNumberLocalFormatter {
    /**
     * Uses English display names for the English language, the selected language's names
     * otherwise.
     */
    override fun getCountryNameFromCode(
        countryCode: String,
        selectedLanguage: SelectedLanguage
    ): String {
        // ROOT casing avoids locale-specific mappings such as the Turkish dotless i.
        val languageLowercased = selectedLanguage.languageCode.lowercase(Locale.ROOT)
        val locale = Locale(languageLowercased, countryCode)
        // Equality on the whole language, so English with another region gets names in its own
        // language and region.
        return if (selectedLanguage == englishLanguage) {
            locale.getDisplayCountry(Locale.ENGLISH)
        } else {
            // Named in the selected language and region, not the JVM default locale.
            locale.getDisplayCountry(Locale(languageLowercased, selectedLanguage.countryCode))
        }
    }
}

package com.ralnotra.lib.stringutils.phonenumber

import com.ralnotra.lib.stringutils.phonenumber.Consts.englishLanguage
import com.ralnotra.core.market.models.SelectedLanguage
import java.util.Locale

class PhoneNumberLocalFormatterImpl : PhoneNumberLocalFormatter {
    /**
     * Uses English display names for the English language, the default locale's names otherwise.
     */
    override fun getCountryNameFromCode(
        countryCode: String,
        selectedLanguage: SelectedLanguage
    ): String {
        // ROOT casing avoids locale-specific mappings such as the Turkish dotless i.
        val languageLowercased = selectedLanguage.languageCode.lowercase(Locale.ROOT)
        val locale = Locale(languageLowercased, countryCode)
        // Equality on the whole language, so English with another region gets default-locale
        // names.
        return if (selectedLanguage == englishLanguage) {
            locale.getDisplayCountry(Locale.ENGLISH)
        } else {
            // Named in the JVM default locale; selectedLanguage only shapes the locale built
            // above.
            locale.displayCountry
        }
    }
}

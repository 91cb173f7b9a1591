/*
 * Derives text direction by building a Locale from the selected language and country codes and
 * asking TextUtilsCompat for that locale's layout direction.
 */
package com.ralnotra.repository.market.datasources

import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import com.ralnotra.core.market.models.SelectedLanguage
import com.ralnotra.core.market.models.SelectedTextDirection
import java.util.Locale

class TextDirectionDataSourceImpl : TextDirectionDataSource {
    override fun getTextDirection(selectedLanguage: SelectedLanguage): SelectedTextDirection {
        val layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(
            Locale(
                selectedLanguage.languageCode,
                selectedLanguage.countryCode
            )
        )
        // Any result other than RTL falls back to LTR, so language "ar" yields RTL while "en"
        // yields LTR.
        return when (layoutDirection) {
            ViewCompat.LAYOUT_DIRECTION_LTR -> SelectedTextDirection.LTR
            ViewCompat.LAYOUT_DIRECTION_RTL -> SelectedTextDirection.RTL
            else -> SelectedTextDirection.LTR
        }
    }
}

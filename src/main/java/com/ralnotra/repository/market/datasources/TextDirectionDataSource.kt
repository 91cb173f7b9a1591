/*
 * Maps a SelectedLanguage to the text direction its locale uses for layout.
 */
package com.ralnotra.repository.market.datasources

import com.ralnotra.core.market.models.SelectedLanguage
import com.ralnotra.core.market.models.SelectedTextDirection

interface TextDirectionDataSource {
    fun getTextDirection(selectedLanguage: SelectedLanguage): SelectedTextDirection
}

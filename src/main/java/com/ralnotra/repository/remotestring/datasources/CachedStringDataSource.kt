/*
 * Holds downloaded translations and the chosen language, persisting both, and answers plain or
 * plural key lookups from the loaded map.
 */
package com.ralnotra.repository.remotestring.datasources

import com.ralnotra.core.market.models.SelectedLanguage

interface CachedStringDataSource {
    fun translate(key: String): String?
    fun translate(key: String, quantity: Int): String?
    fun clearSavedStrings()
    fun getSelectedLanguage(): SelectedLanguage?
    fun hasSavedStrings(): Boolean
    fun loadSavedRemoteStrings()
    fun saveSelectedLanguage(language: SelectedLanguage)
    fun saveStrings(stringsMap: Map<String, String>)
}

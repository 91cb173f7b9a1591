/*
 * Keeps the remote string map and selected language in memory, mirrored in SharedStorage under the
 * StringDataKeys keys. loadSavedRemoteStrings fills memory from storage, while saveStrings and
 * saveSelectedLanguage write both. Lookups read memory only, so they return null until one of
 * these methods has run.
 */
package com.ralnotra.repository.remotestring.datasources

import com.ralnotra.core.market.models.SelectedLanguage
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.repository.remotestring.utils.pluralForm

import io.github.aakira.napier.Napier

internal class CachedStringDataSourceImpl(
    private val storage: SharedStorage,
) : CachedStringDataSource {
    private var savedStrings: Map<String, String>? = null
    private var language: SelectedLanguage? = null

    override fun translate(key: String): String? =
        savedStrings?.get(key)

    override fun translate(key: String, quantity: Int): String? {
        val strings = savedStrings ?: return null

        // Throws IllegalStateException when strings are loaded but no language has been set.
        val language = getSelectedLanguage()?.languageCode ?: error("Cannot pluralize strings without locale set")
        // Each plural form is its own flat key: "items" becomes "items." followed by whatever
        // pluralForm returns.
        return strings[key + "." + pluralForm(language, quantity)]
    }

    override fun clearSavedStrings() {
        storage.remove(StringDataKeys.remoteStringsMapKey)
        savedStrings = null
    }

    override fun getSelectedLanguage(): SelectedLanguage? {
        return language
    }

    /**
     * Checks storage rather than memory, so this can be true before loadSavedRemoteStrings has
     * run.
     */
    override fun hasSavedStrings(): Boolean =
        storage.has(StringDataKeys.remoteStringsMapKey)

    override fun loadSavedRemoteStrings() {
        val strings: Map<String, String>? =
            storage.getOrNull(StringDataKeys.remoteStringsMapKey)?.takeUnless { it.isEmpty() }

        if (strings == null) {
            Napier.v { "No saved remote string map found" }
        } else {
            Napier.v { "Successfully loaded remote strings map from storage. Total keys loaded: ${strings.size}" }
            savedStrings = strings
        }

        language = storage.getOrNull(StringDataKeys.storedCountryKey)
    }

    override fun saveSelectedLanguage(language: SelectedLanguage) {
        storage.put(StringDataKeys.storedCountryKey, language)
        this.language = language
    }

    override fun saveStrings(stringsMap: Map<String, String>) {
        savedStrings = stringsMap

        storage.put(StringDataKeys.remoteStringsMapKey, stringsMap)
    }

    companion object
}

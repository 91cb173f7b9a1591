/*
 * Stands in for the string repository without loading anything. Setup and fetching do nothing, and
 * every lookup returns the key's own text unchanged, ignoring any quantity and named values.
 */
package com.ralnotra.core

import com.ralnotra.core.market.models.SelectedLanguage

object NoOpRemoteStringRepository : RemoteStringRepository {
    /**
     * The body is empty, so this never throws and never loads strings for the given language.
     */
    override suspend fun fetchRemoteStrings(language: SelectedLanguage) {}

    override fun translate(key: PhraseKey): String = key.string

    override fun translate(key: PhraseKey, quantity: Int): String = key.string

    /**
     * Values are not substituted: a key of "greeting" returns "greeting" whatever the map holds.
     */
    override fun translate(key: PhraseKey, values: Map<String, Any?>): String = key.string

    override fun translate(key: PhraseKey, values: Map<String, Any?>, quantity: Int): String = key.string

    override fun translateDynamicKeys(key: String): String = key

    override fun translateDynamicKeys(key: String, quantity: Int): String = key

    override fun translateDynamicKeys(key: String, values: Map<String, Any?>): String = key

    override fun translateDynamicKeys(key: String, values: Map<String, Any?>, quantity: Int): String = key

    /**
     * Any placeholder syntax in the string is left as written.
     */
    override fun formatMustacheString(string: String): String = string

    override fun initialize() {}

}

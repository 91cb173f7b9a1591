/*
 * Declares how translated strings are loaded per language and then looked up, by typed or
 * plain-string key, optionally with a quantity and named values.
 */
package com.ralnotra.core

import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.market.models.SelectedLanguage

interface RemoteStringRepository {
    /**
     * Declares KmmException as checked, for callers outside Kotlin that require it.
     */
    @Throws(KmmException::class)
    suspend fun fetchRemoteStrings(language: SelectedLanguage)
    fun translate(key: PhraseKey): String
    fun translate(key: PhraseKey, quantity: Int): String
    fun translate(key: PhraseKey, values: Map<String, Any?>): String
    fun translate(key: PhraseKey, values: Map<String, Any?>, quantity: Int): String
    fun translateDynamicKeys(key: String): String
    fun translateDynamicKeys(key: String, quantity: Int): String
    fun translateDynamicKeys(key: String, values: Map<String, Any?>): String
    fun translateDynamicKeys(key: String, values: Map<String, Any?>, quantity: Int): String
    fun formatMustacheString(string: String): String
    fun initialize()
}

/*
 * Looks up a translated string by key, optionally in plural form for a quantity; null means not
 * found.
 */
package com.ralnotra.repository.remotestring.datasources

import com.ralnotra.core.market.models.SelectedLanguage

interface BundledStringDataSource {

    fun translate(language: SelectedLanguage?, key: String): String?
    fun translate(language: SelectedLanguage?, key: String, quantity: Int): String?
}

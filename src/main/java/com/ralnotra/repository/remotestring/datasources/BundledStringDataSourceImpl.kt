/*
 * Resolves keys against the app's own string and plurals resources by name, returning null when no
 * resource matches or reading it fails.
 */
package com.ralnotra.repository.remotestring.datasources

import android.content.res.Resources

import com.ralnotra.core.market.models.SelectedLanguage

internal class BundledStringDataSourceImpl(
    private val resources: Resources,
    private val packageName: String,
) : BundledStringDataSource {

    @Suppress("DiscouragedApi")
    override fun translate(language: SelectedLanguage?, key: String): String? {
        // getIdentifier returns 0 when no resource has that name, so 0 becomes null and the method
        // returns early.
        val resId = resources.getIdentifier(key, "string", packageName).takeIf { it != 0 }
            ?: return null

        return runCatching {
            resources.getString(resId)
        }.getOrNull()
    }

    @Suppress("DiscouragedApi")
    override fun translate(language: SelectedLanguage?, key: String, quantity: Int): String? {
        // A quantity string is a plurals resource: getQuantityString finds no quantities in a string.
        val resId = resources.getIdentifier(key, "plurals", packageName).takeIf { it != 0 }
            ?: return null

        return runCatching {
            // getQuantityString picks the plural form from the quantity using the current
            // configuration's locale.
            resources.getQuantityString(resId, quantity)
        }.getOrNull()
    }
}

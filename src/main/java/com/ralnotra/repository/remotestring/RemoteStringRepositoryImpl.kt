package com.ralnotra.repository.remotestring

import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import com.ralnotra.core.PhraseKey
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.errors.KmmException
import com.ralnotra.core.market.models.SelectedLanguage
import com.ralnotra.lib.stringutils.strings.format
import com.ralnotra.repository.remotestring.datasources.BundledStringDataSource
import com.ralnotra.repository.remotestring.datasources.CachedStringDataSource
import com.ralnotra.repository.remotestring.datasources.RemoteStringDataSource
import com.ralnotra.repository.remotestring.utils.MustacheStringFormatter
import io.github.aakira.napier.Napier

/**
 * Overloads vary by static or dynamic key, placeholder values and quantity; all resolve through
 * resolveString or resolveQuantityString.
 */
@Suppress("TooManyFunctions")
internal class RemoteStringRepositoryImpl(
    private val bundledStrings: BundledStringDataSource,
    private val cachedStrings: CachedStringDataSource,
    private val remoteStrings: RemoteStringDataSource,
    private val mustacheStringFormatter: MustacheStringFormatter,
    private val featureToggles: FeatureToggles,
) : RemoteStringRepository {
    /**
     * Returns a view of any remote string within the current cached remote string values
     * using the provided [values] to resolve any placeholders within the remote string value.
     */
    override fun translate(
        key: PhraseKey,
        values: Map<String, Any?>,
    ): String =
        if (featureToggles.isFeatureEnabled(FeatureToggle.ShowRemoteStringKeys)) {
            // Checked here as well, so the raw key is returned as is and never passed to format
            // with values.
            key.string
        } else {
            resolveString(key.string).format(values)
        }

    /**
     * Returns the string for a static key, otherwise returns [key].
     */
    override fun translate(key: PhraseKey): String = resolveString(key.string)

    /**
     * Returns the quantity string for a static key, otherwise returns [key].
     */
    override fun translate(
        key: PhraseKey,
        quantity: Int,
    ): String = resolveQuantityString(key.string, quantity)

    /**
     * Returns a view of any remote string within the current cached remote string values,
     * otherwise returns [key].
     */
    override fun translateDynamicKeys(key: String): String =
        resolveString(key)

    /**
     * Returns a view of any remote string within the current cached remote string values
     * using the provided [values] to resolve any placeholders within the remote string value.
     */
    override fun translateDynamicKeys(
        key: String,
        values: Map<String, Any?>,
    ): String =
        if (featureToggles.isFeatureEnabled(FeatureToggle.ShowRemoteStringKeys)) {
            key
        } else {
            resolveString(key).format(values)
        }

    /**
     * Returns the quantity string for a dynamic key, otherwise returns [key].
     */
    override fun translateDynamicKeys(
        key: String,
        quantity: Int,
    ): String =
        resolveQuantityString(key, quantity)

    /**
     * Returns the quantity string using the provided [values] to resolve any placeholders.
     */
    override fun translate(
        key: PhraseKey,
        values: Map<String, Any?>,
        quantity: Int,
    ): String =
        if (featureToggles.isFeatureEnabled(FeatureToggle.ShowRemoteStringKeys)) {
            key.string
        } else {
            resolveQuantityString(key.string, quantity).format(values)
        }

    /**
     * Returns a view of any remote string within the current cached remote string values
     * using the provided [values] to resolve any placeholders within the remote string value.
     */
    override fun translateDynamicKeys(
        key: String,
        values: Map<String, Any?>,
        quantity: Int,
    ): String =
        if (featureToggles.isFeatureEnabled(FeatureToggle.ShowRemoteStringKeys)) {
            key
        } else {
            resolveQuantityString(key, quantity).format(values)
        }

    /**
     * Lookup order is cached remote value, then bundled value for the cached selected language,
     * then the key itself.
     */
    fun resolveString(key: String): String {
        if (featureToggles.isFeatureEnabled(FeatureToggle.ShowRemoteStringKeys)) {
            return key
        }

        // 1) remote
        val remoteString = cachedStrings.translate(key)?.trim()
        // A remote value that trims to empty is still non-null, so it wins over the bundled value.
        if (remoteString != null) return remoteString

        // 2) bundled
        val lang = cachedStrings.getSelectedLanguage()
        val bundled = bundledStrings.translate(lang, key)
        // Only found values are trimmed; the key fallback is returned unchanged.
        if (bundled != null) return bundled.trim()

        // 3) fallback
        return key
    }

    /**
     * Same lookup order as resolveString, with quantity passed to both the cached and the bundled
     * source.
     */
    fun resolveQuantityString(
        key: String,
        quantity: Int,
    ): String {
        if (featureToggles.isFeatureEnabled(FeatureToggle.ShowRemoteStringKeys)) {
            return key
        }

        // 1) remote
        val remoteString = cachedStrings.translate(key, quantity)?.trim()
        if (remoteString != null) return remoteString

        // 2) bundled
        val lang = cachedStrings.getSelectedLanguage()
        val bundled = bundledStrings.translate(lang, key, quantity)
        if (bundled != null) return bundled.trim()

        // 3) fallback
        return key
    }

    @Throws(KmmException::class)
    override suspend fun fetchRemoteStrings(language: SelectedLanguage) {
        // Changing language clears the old strings first; if the fetch then throws, the cache
        // stays empty and the old language stays recorded.
        if (cachedStrings.getSelectedLanguage() != language) {
            cachedStrings.clearSavedStrings()
        }
        val fetchedStrings = remoteStrings.getRemoteStrings()
        Napier.v { "Fetched ${fetchedStrings.size} remote strings for $language" }
        Napier.v { "Remote strings for $language: $fetchedStrings" }
        // Strings are saved before the language, so the new language is only recorded once its
        // strings are stored.
        cachedStrings.saveStrings(fetchedStrings)
        cachedStrings.saveSelectedLanguage(language)
    }

    override fun formatMustacheString(string: String): String = mustacheStringFormatter.format(string)

    override fun initialize() {
        // Any exception from loading saved strings is discarded, so initialize never throws.
        if (cachedStrings.hasSavedStrings()) {
            runCatching {
                cachedStrings.loadSavedRemoteStrings()
            }
        }
    }
}

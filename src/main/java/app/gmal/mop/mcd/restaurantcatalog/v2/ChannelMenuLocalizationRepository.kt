/*
 * Resolves display text for catalog ids from one language's localization block, using placeholder
 * constants whenever a lookup fails.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantMenusResponse
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantMenusResponse.ChannelMenus.Localization

class ChannelMenuLocalizationRepository internal constructor(private val localization: Localization) {

    /**
     * requireNotNull throws IllegalArgumentException when the response has no localization for the
     * given language.
     */
    constructor(language: String, response: RestaurantMenusResponse) : this(
        requireNotNull(response.channelMenus.localizations[language]) { "Language does not exist" }
    )

    private fun findLocalizationById(id: Long) = localization.lookup[id]

    /**
     * The entry's genericName is an index into localization.strings. A missing entry, a null
     * index, null strings or an index out of range all yield "<generic>"; for example, index 3
     * with two strings does. findNameById and findSizeNameById work the same way.
     */
    fun findGenericNameById(id: Long) = findLocalizationById(id)
        ?.genericName
        ?.let { localization.strings?.getOrNull(it) ?: DEFAULT_GENERIC_NAME }
        ?: DEFAULT_GENERIC_NAME

    fun findImageNameById(id: Long) = findLocalizationById(id)?.imageName

    fun findNameById(id: Long) = findLocalizationById(id)
        ?.name
        ?.let { localization.strings?.getOrNull(it) ?: DEFAULT_NAME }
        ?: DEFAULT_NAME

    fun findSizeNameById(id: Long) = findLocalizationById(id)
        ?.sizeName
        ?.let { localization.strings?.getOrNull(it) ?: DEFAULT_SIZE_NAME }
        ?: DEFAULT_SIZE_NAME

    /**
     * Unlike the name fields, sizeSymbol is returned as stored and is not resolved through
     * strings.
     */
    fun findSizeSymbolById(id: Long) = findLocalizationById(id)?.sizeSymbol ?: DEFAULT_SIZE_SYMBOL

    companion object {
        const val DEFAULT_NAME = "<name>"
        const val DEFAULT_GENERIC_NAME = "<generic>"
        const val DEFAULT_SIZE_NAME = "<size>"
        const val DEFAULT_SIZE_SYMBOL = "<s>"
    }
}

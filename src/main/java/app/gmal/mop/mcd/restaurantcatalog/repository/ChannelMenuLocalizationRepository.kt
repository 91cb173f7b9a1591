/*
 * Resolves display strings for menu items from a single language's localization. An id maps to a
 * lookup entry, whose keys are then looked up in the strings table. Each name finder returns its
 * placeholder constant when the id or the string is absent. findImageNameById returns null
 * instead.
 */
package app.gmal.mop.mcd.restaurantcatalog.repository

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse

class ChannelMenuLocalizationRepository(
        private val localization: RestaurantMenusResponse.ChannelMenus.Localization
) {
    companion object {
        const val DEFAULT_NAME = "<name>"
        const val DEFAULT_GENERIC_NAME = "<generic>"
        const val DEFAULT_SIZE_SYMBOL = "<s>"
        const val DEFAULT_SIZE_NAME = "<size>"
    }

    /**
     * Picks the language's localization from the response. An unknown language throws
     * IllegalArgumentException at construction, so no instance exists without one.
     */
    constructor(language: String, response: RestaurantMenusResponse) : this(
            response.channelMenus.localizations[language]
                    ?: throw IllegalArgumentException("Language does not exist")
    )

    fun findLookupItemById(id: Long) = localization.lookup[id]

    fun findNameById(id: Long): String {
        return findLookupItemById(id)?.let {
            val nameKey = it.name
            // A null strings table, or a key it has no entry for, falls back to DEFAULT_NAME, just
            // as an unknown id does.
            localization.strings?.getOrNull(nameKey) ?: DEFAULT_NAME
        } ?: return DEFAULT_NAME
    }

    fun findGenericNameById(id: Long): String {
        return findLookupItemById(id)?.let {
            val genericNameKey = it.genericName
            localization.strings?.getOrNull(genericNameKey) ?: DEFAULT_GENERIC_NAME
        } ?: return DEFAULT_GENERIC_NAME
    }

    fun findSizeSymbolById(id: Long): String {
        return findLookupItemById(id)?.let {
            // The size symbol is returned as stored, without going through the strings table. It
            // falls back only when the lookup yields no value.
            it.sizeSymbol
        } ?: return DEFAULT_SIZE_SYMBOL
    }

    fun findSizeNameById(id: Long): String {
        return findLookupItemById(id)?.let {
            val nameKey = it.sizeName
            localization.strings?.getOrNull(nameKey) ?: DEFAULT_SIZE_NAME
        } ?: return DEFAULT_SIZE_NAME
    }

    fun findImageNameById(id: Long): String? {
        return findLookupItemById(id)?.imageName
    }

}

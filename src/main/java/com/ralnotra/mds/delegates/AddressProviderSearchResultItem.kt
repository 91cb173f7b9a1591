/*
 * An address search result whose comparison id is the class name plus placeId, even when placeId
 * is null.
 */
package com.ralnotra.mds.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

data class AddressProviderSearchResultItem(val placeId: String?, val title: String?, val details: String?) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return "AddressProviderSearchResultItem".plus(placeId)
    }
}

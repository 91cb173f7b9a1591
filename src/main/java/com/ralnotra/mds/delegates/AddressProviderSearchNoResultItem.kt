/*
 * A no-result row whose comparison id is its class name followed by its text.
 */
package com.ralnotra.mds.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class AddressProviderSearchNoResultItem(val text: String) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return "AddressProviderSearchNoResultItem".plus(text)
    }
}

/*
 * A list item for the add-address row; every instance shares one fixed comparison id.
 */
package com.ralnotra.mds.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class DeliveryAddAddressItem : AdapterDelegateItem {

    override fun comparisonId(): String {
        return "DeliveryAddAddressItem"
    }
}

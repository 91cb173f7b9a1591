/*
 * Row model for one order type; comparisonId is built from the type, the name and the description.
 */
package com.ralnotra.mds.delegates

import com.VectorAndStringUtils.concatFourStrings
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class OrderTypeItem(
    val orderType: OrderType,
    val name: String,
    val description: String? = null,
) : AdapterDelegateItem {

    override fun comparisonId(): String {
        // A null description is passed as the text "null".
        return concatFourStrings("OrderTypeItem", orderType.name, name, description.toString())
    }
}

/*
 * Row model with an optional title and description; comparisonId joins a prefix with both values,
 * and a null shows as "null".
 */
package com.ralnotra.mds.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class ScheduledDeliveryItem(
    val title: String?,
    val description: String?,
) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return "ScheduledDeliveryItem" + title + description
    }
}

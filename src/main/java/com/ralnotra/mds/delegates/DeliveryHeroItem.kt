/*
 * Holds a hero row's two texts; its comparison id joins them.
 */
package com.ralnotra.mds.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class DeliveryHeroItem(
    val headline: String,
    val buttonText: String
) : AdapterDelegateItem {

    override fun comparisonId(): String = headline + buttonText
}

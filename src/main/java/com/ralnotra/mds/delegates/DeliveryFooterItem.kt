/*
 * Carries the footer's optional url; the id embeds it, null included as text.
 */
package com.ralnotra.mds.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class DeliveryFooterItem(val url: String?) : AdapterDelegateItem {
    override fun comparisonId(): String = "DeliveryFooterItem$url"
}

/*
 * Plain data for one loyalty row. Its text is also its comparisonId, so two items with equal text
 * count as one row.
 */
package com.ralnotra.mds.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class LoyaltyItem(
    val text: String,
    val buttonText: String? = null,
    val drawableName: String,
    val showJoinButton: Boolean = false
) : AdapterDelegateItem {
    override fun comparisonId() = text
}

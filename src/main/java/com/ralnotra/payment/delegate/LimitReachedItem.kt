/*
 * Limit row model; rows with identical messages share one comparison id.
 */
package com.ralnotra.payment.delegate

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

data class LimitReachedItem(
    val message: String,
) : AdapterDelegateItem {
    override fun comparisonId(): String = message
}

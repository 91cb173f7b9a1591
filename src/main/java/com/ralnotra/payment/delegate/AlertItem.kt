/*
 * Alert row model whose comparison identity is its text alone.
 */
package com.ralnotra.payment.delegate

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class AlertItem(
    val text: String,
) : AdapterDelegateItem {
    override fun comparisonId(): String = text
}

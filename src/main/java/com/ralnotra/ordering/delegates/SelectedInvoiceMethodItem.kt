/*
 * Adapter list item for a selected invoice method; id "abc" compares as
 * "SelectedInvoiceMethodItemabc".
 */
package com.ralnotra.ordering.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

data class SelectedInvoiceMethodItem(val id: String, val name: String, val clickable: Boolean = true) : AdapterDelegateItem {
    override fun comparisonId(): String = "SelectedInvoiceMethodItem" + id
}

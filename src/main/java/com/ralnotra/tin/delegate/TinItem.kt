/*
 * Wraps a Tin with selection flags; comparisonId uses only the uuid, so changed flags keep the
 * same identity.
 */
package com.ralnotra.tin.delegate

import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.TaxIdentificationNumberManager

data class TinItem(
    val tin: TaxIdentificationNumberManager.Tin,
    val selectable: Boolean = false,
    val selected: Boolean = false
) : AdapterDelegateItem {
    override fun comparisonId(): String = "TinItem${tin.uuid}"
}

/*
 * The adapter item for a TEXTVIEW field: the field's config plus the text it first shows.
 */
package com.ralnotra.mds.delegates.field

import androidx.compose.runtime.internal.StabilityInferred
import com.ComparisonIdUtil
import com.ralnotra.mds.address.field.FieldConfig
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

@StabilityInferred(parameters = 0)
data class AddressFieldTextViewItem(
    val fieldConfig: FieldConfig,
    val initialValue: String
) : AdapterDelegateItem {

    /**
     * The identity uses only the field id, so items that differ only in initialValue count as the
     * same row.
     */
    override fun comparisonId(): String = ComparisonIdUtil.concatStrings("AddressFieldTextViewItem", fieldConfig.id)
}

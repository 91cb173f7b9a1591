/*
 * Adapter item holding a delivery-instruction field's config and its preselected option, or null
 * for none. comparisonId joins the class name and fieldConfig.id, so it ignores initialValue.
 */
package com.ralnotra.mds.delegates.field

import androidx.compose.runtime.internal.StabilityInferred
import com.ComparisonIdUtil
import com.ralnotra.mds.address.field.FieldConfig
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

@StabilityInferred(parameters = 0)
data class AddressFieldDeliveryInstructionItem(
    val fieldConfig: FieldConfig,
    val initialValue: DeliveryInstructionOption?,
) : AdapterDelegateItem {
    override fun comparisonId(): String =
        ComparisonIdUtil.concatStrings("AddressFieldDeliveryInstructionItem", fieldConfig.id)
}

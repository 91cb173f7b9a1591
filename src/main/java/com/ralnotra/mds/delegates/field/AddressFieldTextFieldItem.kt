/*
 * Holds the row data for one address text field. initialText fills the view when the field is not
 * focused.
 */
package com.ralnotra.mds.delegates.field

import com.ralnotra.mds.address.field.FieldConfig
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

internal data class AddressFieldTextFieldItem(
    val fieldConfig: FieldConfig,
    val initialText: String,
) : AdapterDelegateItem {

    /**
     * Its id comes from the config id, so diffing keeps the same field on the same row.
     */
    override fun comparisonId(): String = "AddressFieldTextFieldItem${fieldConfig.id}"
}

/*
 * A test for the TEXTVIEW type, plus one required sample of that type.
 */
package com.ralnotra.mds.delegates.field

import com.ralnotra.mds.address.field.FieldConfig

/**
 * AddressFieldTextViewDelegate uses this exact, case-sensitive match to claim items.
 */
fun FieldConfig.fieldTypeTextView() = fieldType == "TEXTVIEW"

/**
 * Required, so the delegate adds " *" to this placeholder.
 */
val FieldConfig.Sample.AddressRemarks: FieldConfig
    get() = FieldConfig(
        id = "address_remarks",
        type = "STRING",
        required = true,
        placeholder = "Door code or other information needed for the rider.",
        title = "Delivery instructions",
        fieldType = "TEXTVIEW"
    )

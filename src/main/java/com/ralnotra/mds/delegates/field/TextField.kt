/*
 * A test for the TEXTFIELD type, plus two sample configs of that type: one optional and one
 * required.
 */
package com.ralnotra.mds.delegates.field

import com.ralnotra.mds.address.field.FieldConfig

/**
 * Exact and case-sensitive, so "TextField" does not match.
 */
fun FieldConfig.fieldTypeTextField() = fieldType == "TEXTFIELD"

val FieldConfig.Sample.BusinessName: FieldConfig
    get() = FieldConfig(
        id = "business_name",
        type = "STRING",
        required = false,
        placeholder = "Building or Company Name",
        title = "Title",
        fieldType = "TEXTFIELD"
    )

/**
 * Required and typed NUMBER, unlike the optional STRING sample above.
 */
val FieldConfig.Sample.RequiredBuildingNumber: FieldConfig
    get() = FieldConfig(
        id = "building_number",
        type = "NUMBER",
        required = true,
        placeholder = "Please, provide building number",
        title = "Building number",
        fieldType = "TEXTFIELD"
    )

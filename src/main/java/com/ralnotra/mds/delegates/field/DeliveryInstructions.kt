/*
 * Converts between the upper-case option strings of a DELIVERYCHOICE field and
 * DeliveryInstructionOption, and supplies a sample config of that field type.
 */
package com.ralnotra.mds.delegates.field

import com.ralnotra.mds.address.field.FieldConfig

fun FieldConfig.fieldTypeDeliveryChoice() = fieldType == "DELIVERYCHOICE"

/**
 * The sample lists all three options and defaults to MEETOUTSIDE, which
 * toDeliveryInstructionsField maps to MeetOutside.
 */
val FieldConfig.Sample.DeliveryInstruction: FieldConfig
    get() = FieldConfig(
        id = "delivery_instruction",
        type = "STRING",
        required = false,
        placeholder = "",
        title = "Instructions for rider",
        fieldType = "DELIVERYCHOICE",
        config = FieldConfig.Config(
            options = listOf(
                "MEETATDOOR",
                "MEETOUTSIDE",
                "LEAVEATDOOR"
            ),
            default = "MEETOUTSIDE"
        )
    )

/**
 * The match is exact, so a lower-case "meetoutside" or any unknown value gives null.
 */
fun String.toDeliveryInstructionsField() = when (this) {
    "MEETOUTSIDE" -> DeliveryInstructionOption.MeetOutside
    "MEETATDOOR" -> DeliveryInstructionOption.MeetAtDoor
    "LEAVEATDOOR" -> DeliveryInstructionOption.LeaveAtDoor

    else -> null
}

/**
 * This is the inverse of toDeliveryInstructionsField, so each option survives a round trip through
 * its string.
 */
fun DeliveryInstructionOption.toStringValue(): String {
    return when (this) {
        DeliveryInstructionOption.MeetOutside -> "MEETOUTSIDE"
        DeliveryInstructionOption.MeetAtDoor -> "MEETATDOOR"
        DeliveryInstructionOption.LeaveAtDoor -> "LEAVEATDOOR"
    }
}

private val option = DeliveryInstructionOption.MeetAtDoor

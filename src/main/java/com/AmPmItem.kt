/*
 * Holds one AM/PM wheel picker entry, and toString prints it under the name AmPm.
 */
package com

import com.ralderex.wheel_picker_compose.core.AmPmValue

data class AmPmItem(
    val text: String,
    val value: AmPmValue,
    val index: Int?,
) {
    override fun toString(): String = "AmPm(text=$text, value=$value, index=$index)"
}

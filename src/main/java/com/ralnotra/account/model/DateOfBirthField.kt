/*
 * Holds a date-of-birth field with a minimum date, start date and minimum age.
 */
package com.ralnotra.account.model

import com.dd4

data class DateOfBirthField(override val type: String, override var id: String,
    override val showInAccount: Boolean, override val required: Boolean, val minimumDate: dd4,
    val startDate: dd4, val minimumAge: Long, override var userSetData: dd4?) : Field<dd4?>() {

    override fun isValid(): Boolean {
        // Only presence is checked here, not the date limits or age.
        return !required || userSetData != null
    }
}

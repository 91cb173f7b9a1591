/*
 * A birth date field that stores a LocalDate along with minimum date, start date and minimum age
 * settings.
 */
package com.ralnotra.account.model

import com.LocalDate

data class YearAndMonthOfBirthField(
        override val type: String,
        override var id: String,
        override val showInAccount: Boolean,
        override val required: Boolean,
        val minimumDate: LocalDate,
        val startDate: LocalDate,
        val minimumAge: Long,
        override var userSetData: LocalDate?
) : Field<LocalDate>() {
    override fun isValid(): Boolean {
        // Only presence is checked, so any non-null date passes, whatever its minimumDate or
        // minimumAge.
        return !required || userSetData != null
    }
}

/*
 * Formats a typed birth month and year, shows the result with the cursor placed after its last
 * character, then swaps the birth month and year entry in the shared item list for a new one
 * holding that text.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.ralnotra.presentation.account.models.AccountRegistrationField

/** Formats the entered birth month and year and replaces the matching field in the item list. */
class BirthMonthYearUpdater(
    @JvmField val field: AccountRegistrationField,
    @JvmField val itemsState: MutableState<MutableList<AccountRegistrationField>>,
    @JvmField val textState: MutableState<TextFieldValue>,
) : Function1<TextFieldValue, Unit> {

    override fun invoke(monthYear: TextFieldValue) {
        // Any other field kind throws ClassCastException here.
        val formatted = (field as AccountRegistrationField.BirthMonthYear).formatter.invoke(monthYear.text)
        val formattedResult = TextFieldValue(formatted, TextRange(formatted.length))
        textState.value = formattedResult
        val items = itemsState.value
        val birthMonthYear = AccountRegistrationField.BirthMonthYear(formatted)
        val result = ArrayList<AccountRegistrationField>()
        for (element in items) {
            if (element.javaClass == AccountRegistrationField.BirthMonthYear::class.java) {
                result.add(element)
            }
        }
        // Only the first exact-class match is removed, and the new entry is then appended at the
        // end whether or not a match was found.
        val monthYearField = result.firstOrNull() as? AccountRegistrationField.BirthMonthYear
        if (monthYearField != null) {
            items.remove(monthYearField)
        }
        items.add(birthMonthYear)
    }
}

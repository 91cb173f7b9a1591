/*
 * Reformats each birth-date edit and mirrors it into a shared list of registration fields. Every
 * call runs the BirthDay field's formatter, writes the result with the cursor at its end into the
 * date-of-birth state, then replaces the list's BirthDay entry with a new one.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.ralnotra.presentation.account.models.AccountRegistrationField

class BirthDayFieldChangeHandler(
    private val field: AccountRegistrationField,
    private val fieldsState: MutableState<MutableList<AccountRegistrationField>>,
    private val dateOfBirthState: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        // Throws ClassCastException unless the handler was built with a BirthDay field.
        val formatter = (field as AccountRegistrationField.BirthDay).formatter
        val formatted = formatter.invoke(value.text)
        val newState = TextFieldValue(formatted, TextRange(formatted.length))
        dateOfBirthState.value = newState
        val fields = fieldsState.value
        val newField = AccountRegistrationField.BirthDay(formatted)
        val existingField =
            fields
                .filter { it::class == AccountRegistrationField.BirthDay::class }
                .firstOrNull() as? AccountRegistrationField.BirthDay
        if (existingField != null) {
            fields.remove(existingField)
        }
        fields.add(newField)
    }
}

/*
 * Reformats each edit of the birthday field, shows the result with the cursor at its end, and
 * replaces the BirthDay entry in the shared field list.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.ralnotra.presentation.account.models.AccountRegistrationField

class BirthDayFieldChangeHandler2(
    val birthDay: AccountRegistrationField.BirthDay,
    val fieldsState: MutableState<MutableList<AccountRegistrationField>>,
    val textState: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(dateOfBirth: TextFieldValue) {
        val newText = birthDay.formatter.invoke(dateOfBirth.text)
        // Putting the selection at the end of the formatted text means inserted separators never
        // leave the cursor before them.
        textState.value = TextFieldValue(
            text = newText, selection =
            TextRange(newText.length)
        )
        fieldsState.value.apply {
            // Matches the exact runtime class, not subtypes; nothing is removed when no BirthDay
            // entry exists yet.
            find { it.javaClass == AccountRegistrationField.BirthDay::class.java }
                ?.let { it as? AccountRegistrationField.BirthDay }
                ?.let { remove(it) }
            // Added after the removal, so the updated entry always ends up last in the list.
            add(AccountRegistrationField.BirthDay(newText))
        }
    }
}

/*
 * Sets the last name in a registration form's field list. It removes the first entry whose class
 * is exactly LastName and appends a new one, so the field ends up last.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.account.models.AccountRegistrationField

internal class LastNameUpdater(
    private val fieldsState: MutableState<MutableList<AccountRegistrationField>>,
) : (String) -> Unit {
    override fun invoke(lastName: String) {
        val fields = fieldsState.value
        val newField = AccountRegistrationField.LastName(lastName)
        // Replaces the entry whose class is exactly LastName, if there is one.
        val existing =
            fields.filter { it.javaClass == AccountRegistrationField.LastName::class.java }
                .firstOrNull() as? AccountRegistrationField.LastName
        if (existing != null) {
            // The list is changed in place; the state's value is never reassigned.
            fields.remove(existing)
        }
        fields.add(newField)
    }
}

/*
 * Replaces the email entry in a Compose-held list of registration fields: the old Email field, if
 * any, is removed and a new one built from the string is added.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.account.models.AccountRegistrationField

class EmailFieldUpdater(val state: MutableState<MutableList<AccountRegistrationField>>) : (String) -> Unit {
    override operator fun invoke(email: String) {
        state.value.let { list ->
            val input = AccountRegistrationField.Email(email)
            // Replaces the first field whose exact class is Email.
            (list.filter { it.javaClass == AccountRegistrationField.Email::class.java }
                .firstOrNull() as? AccountRegistrationField.Email)?.let {
                list.remove(it)
            }
            // Always appended last in the list.
            list.add(input)
        }
    }
}

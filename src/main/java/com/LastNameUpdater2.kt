package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.account.models.AccountRegistrationField

class LastNameUpdater2(private val lastNameState: MutableState<List<AccountRegistrationField>>) :
    Function1<String, Unit> {
    override fun invoke(lastName: String) {
        // A copy of the state's list is changed and set back, so observers see the new list and a
        // read-only list is never written.
        val value = lastNameState.value.toMutableList()
        var newField = AccountRegistrationField.LastName(lastName)
        // Replace an existing last-name field instead of adding a duplicate.
        val previous = value.filter { it.javaClass == AccountRegistrationField.LastName::class.java }
            .firstOrNull() as? AccountRegistrationField.LastName
        // Only the first exact LastName entry is removed. The new entry always goes at the end of
        // the list.
        if (previous != null) {
            value.remove(previous)
        }
        value.add(newField);
        lastNameState.value = value
    }
}

package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.account.models.AccountRegistrationField

class LastNameUpdater2(private val lastNameState: MutableState<List<AccountRegistrationField>>) :
    Function1<String, Unit> {
    override fun invoke(lastName: String) {
        // The state's list is changed in place, so it must really be a MutableList or this cast
        // throws.
        val value = lastNameState.value as MutableList<AccountRegistrationField>
        var f = AccountRegistrationField.LastName(lastName)
        // Replace an existing last-name field instead of adding a duplicate.
        val previous = value.filter { it.javaClass == AccountRegistrationField.LastName::class.java }
            .firstOrNull() as? AccountRegistrationField.LastName
        // Only the first exact LastName entry is removed. The new entry always goes at the end of
        // the list.
        if (previous != null) {
            value.remove(previous)
        }
        value.add(f);
    }
}

package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.presentation.account.models.AccountRegistrationField.FirstName

/** Replaces the first-name field in the registration field list with a new one. */
class FirstNameUpdater(val state: MutableState<MutableList<AccountRegistrationField>>) : (String) -> Unit {

    override fun invoke(firstName: String) {
        val mutableList = state.value
        val item = FirstName(firstName)
        // Matches the exact class only, not subclasses
        val toRemove = mutableList.filter { it.javaClass == FirstName::class.java }.firstOrNull() as? FirstName
        // Only the first matching entry is removed, so any further FirstName duplicates remain.
        if (toRemove != null) mutableList.remove(toRemove)
        // The new entry is appended at the end rather than at the removed entry's position.
        mutableList.add(item)
    }
}

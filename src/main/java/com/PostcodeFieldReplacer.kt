/*
 * Swaps the form's Postcode field for one holding the new value. At most one existing Postcode is
 * removed, and the new field is appended at the end of the list.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.account.models.AccountRegistrationField

class PostcodeFieldReplacer(
    val registrationState: MutableState<List<AccountRegistrationField>>
) : (String) -> Unit {
    override fun invoke(value: String) {
        val latestField = AccountRegistrationField.Postcode(value)
        val formFields = registrationState.value.toMutableList()
        formFields.firstOrNull { it.javaClass == AccountRegistrationField.Postcode::class.java }?.let {
            formFields.remove(it)
        }
        formFields.add(latestField)
        // A new list is assigned so the state sees a changed value.
        registrationState.value = formFields
    }
}

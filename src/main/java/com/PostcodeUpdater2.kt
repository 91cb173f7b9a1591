/*
 * Replaces the postcode entry in the registration field list with one holding the new text,
 * editing the list in place rather than assigning a new list to the state.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.account.models.AccountRegistrationField

internal class PostcodeUpdater2(private val fieldsState: MutableState<MutableList<AccountRegistrationField>>) :
    (String) -> Unit {
    override operator fun `invoke`(postCode: String) {
        val currentFields = fieldsState.value
        val newPostCodeField = AccountRegistrationField.Postcode(
            value = postCode,
        )
        // Only fields of exactly the Postcode class are replaced
        val existingPostCode = currentFields
            .filter { it.javaClass == AccountRegistrationField.Postcode::class.java }
            .firstOrNull() as? AccountRegistrationField.Postcode
        // Only the first match is removed, and when there is none the new field is simply
        // appended.
        if (existingPostCode != null) {
            currentFields.remove(existingPostCode)
        }
        currentFields.add(newPostCodeField)
    }
}

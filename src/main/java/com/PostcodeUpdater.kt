/*
 * Replaces the postcode entry in a registration field list held in Compose state, changing the
 * list in place without reassigning state.value.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.account.models.AccountRegistrationField

class PostcodeUpdater(
    val state: MutableState<MutableList<AccountRegistrationField>>,
) : kotlin.jvm.functions.Function1<String, Unit> {
    override fun invoke(postcode: String) {
        val currentFields = state.value
        val newPostcode = AccountRegistrationField.Postcode(postcode)
        val postcodeFieldExists =
            currentFields.filter { it.javaClass == AccountRegistrationField.Postcode::class.java }
                .firstOrNull() as? AccountRegistrationField.Postcode
        if (postcodeFieldExists != null) {
            currentFields.remove(postcodeFieldExists)
        }
        // Only the first exact Postcode match is removed, and the new one is appended at the end
        // of the list.
        currentFields.add(newPostcode)
    }
}

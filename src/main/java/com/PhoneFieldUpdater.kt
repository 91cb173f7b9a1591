/*
 * Replaces the phone entry in a mutable list of registration fields. It removes the first existing
 * Phone field and appends a new Phone field that holds the given number.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.account.models.AccountRegistrationField

class PhoneFieldUpdater(
    val registrationFields: MutableState<MutableList<AccountRegistrationField>>
) : Function2<String, String, Unit> {

    override fun invoke(_countryCode: String, phoneNumber: String) {
        val fields = registrationFields.value

        val phoneField = AccountRegistrationField.Phone(phoneNumber)

        (fields
            .filter { it.javaClass == AccountRegistrationField.Phone::class.java }
            .firstOrNull() as? AccountRegistrationField.Phone)
            ?.let { field -> fields.remove(field) }

        // The new phone field is appended at the end of the list. After a replacement, the phone
        // entry therefore moves from its old position to the last slot.
        fields.add(phoneField)
    }
}

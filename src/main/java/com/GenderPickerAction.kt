/*
 * Handles a picker selection by building a gender field from the picked data and swapping it into
 * the shared, mutable registration field list.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.compose.ui.components.PickerContent
import com.ralnotra.presentation.account.models.AccountRegistrationField

class GenderPickerAction(
    val listState: MutableState<MutableList<AccountRegistrationField>>,
) : Function1<PickerContent, Unit> {

    override fun invoke(content: PickerContent) {
        val gender = AccountRegistrationField.Gender(
            content.data as AccountRegistrationField.Gender.GenderData,
        )
        val fields = listState.value
        // Matching is by exact runtime class, and only the first match is removed; the new field
        // is appended at the end, not at the old index.
        fields.find { it.javaClass == AccountRegistrationField.Gender::class.java }
            ?.also { fields.remove(it) }
        fields.add(gender)
    }
}

/*
 * Called with a picked item, it wraps the item's data as a gender field and swaps that field into
 * the form's field list, then assigns a new list to the state instead of editing the old one in
 * place.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.compose.ui.components.PickerContent
import com.ralnotra.presentation.account.models.AccountRegistrationField

internal class GenderSelectionUpdater(
    private val valuesState: MutableState<MutableList<AccountRegistrationField>>,
) : Function1<PickerContent, Unit> {
    override fun invoke(picked: PickerContent) {
        // The cast throws ClassCastException if the picked data is not GenderData.
        val genderData = picked.data as AccountRegistrationField.Gender.GenderData
        val genderField = AccountRegistrationField.Gender(genderData)
        val values = valuesState.value.toMutableList()
        // Replaces the existing gender entry (exact class match) in a copy of the list.
        (values.filter { it.javaClass == AccountRegistrationField.Gender::class.java }
            .firstOrNull() as? AccountRegistrationField.Gender)?.let {
            values.remove(it)
        }
        values.add(genderField)
        valuesState.value = values
    }
}

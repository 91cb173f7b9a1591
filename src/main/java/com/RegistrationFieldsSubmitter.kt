/*
 * Builds the list to submit by flattening the fields of all sections in section order. Each field
 * is replaced by a field of the same runtime class from paramName.value when one exists. The list
 * is then sent to the view model as one SubmitFields event, with exactly as many entries, in the
 * same order, as the sections hold.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationEvent
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationState
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationViewModel

internal class RegistrationFieldsSubmitter(
    private val sections: AdditionalRegistrationState.AdditionalRegistrationFields,
    private val valueState: AdditionalRegistrationViewModel,
    private val paramName: MutableState<List<AccountRegistrationField>>
) : Function0<Unit> {

    override fun invoke() {
        // Classes are compared exactly, so a subclass instance never matches its parent's field; a
        // field with no match in paramName.value is kept as it is.
        val allFields =
            sections.sections.flatMap { it.fields }.map { field ->
                val sameType = paramName.value.filter { it::class.java == field::class.java }
                // Tag switches are matched by tag name, other fields by type alone
                val value =
                    if (field is AccountRegistrationField.TagSwitch) {
                        sameType.find { inField ->
                            (inField as AccountRegistrationField.TagSwitch).tagName == field.tagName
                        }
                    } else {
                        // For non-tag fields only the first same-class entry counts; if
                        // paramName.value holds two of one class, the second is ignored.
                        sameType.firstOrNull()
                    } ?: field
                value
            }

        valueState.emit(AdditionalRegistrationEvent.SubmitFields(allFields))
    }
}

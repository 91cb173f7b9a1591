/*
 * Pairs each field in fieldsState with the value the user entered for it, then emits the result as
 * SubmitField followed by Continue. Because it implements Function0, it can be passed anywhere a
 * no-argument callback is expected.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.presentation.preregistration.PreRegistrationEvent
import com.ralnotra.presentation.preregistration.PreRegistrationState
import com.ralnotra.presentation.preregistration.PreRegistrationViewModel
import kotlin.jvm.functions.Function0

class PreRegistrationSubmitAction(val viewModel: PreRegistrationViewModel, val fieldsState: PreRegistrationState.PreRegistrationFields, val valuesState: MutableState<MutableList<AccountRegistrationField>>) : Function0<Unit> {

    override fun invoke() {

        val fields = fieldsState.fields

        viewModel.emit(PreRegistrationEvent.SubmitField(fields.map { field ->
            val valueField = valuesState.value.filter { it.javaClass == field.javaClass }.let { list ->
                if (field is AccountRegistrationField.TagSwitch) {
                    // All TagSwitch values share one class, so they are matched by tagName. Other
                    // classes take the first stored value of the same class.
                    list.find { (it as AccountRegistrationField.TagSwitch).tagName == field.tagName }
                } else {
                    list.firstOrNull()
                }
            }
            // A field with no stored value is submitted as it was.
            valueField ?: field
        }))
        viewModel.emit(PreRegistrationEvent.Continue)
    }
}

/*
 * Builds the field list to submit by walking the original edit-profile fields in order and
 * swapping each for its edited counterpart. The result goes to the view model as one SubmitFields
 * event.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.account.models.AccountRegistrationField
import com.ralnotra.presentation.profile.ProfileEvent
import com.ralnotra.presentation.profile.ProfileState
import com.ralnotra.presentation.profile.ProfileViewModel

class SubmitEditProfileAction(
    val editProfile: ProfileState.EditProfile,
    val viewModel: ProfileViewModel,
    val fieldsState: MutableState<List<AccountRegistrationField>>,
) : () -> Unit {

    override fun invoke() {
        val fields = editProfile.fields.map { originalField ->
            val matchedByType = fieldsState.value.filter { it.javaClass == originalField.javaClass }
            when (originalField) {
                is AccountRegistrationField.TagSwitch ->
                    matchedByType.firstOrNull { (it as AccountRegistrationField.TagSwitch).tagName == originalField.tagName }
                        ?: originalField

                else -> matchedByType.firstOrNull() ?: originalField
            }
        }
        viewModel.emit(ProfileEvent.SubmitFields(fields))
    }
}

/*
 * Submits the change-password form when the keyboard action fires, sending the view model the
 * current new and confirm password values and then a submitted event.
 */
package com

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.changepassword.ChangePasswordEvent
import com.ralnotra.presentation.changepassword.ChangePasswordViewModel

class SubmitPasswordKeyboardAction(
    val viewModel: ChangePasswordViewModel,
    val newPasswordState: MutableState<String>,
    val confirmPasswordState: MutableState<String>
) : Function1<KeyboardActionScope, Unit> {
    /**
     * The keyboard scope is not used; values are read from the states at the moment the action
     * fires.
     */
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        viewModel.emit(
            ChangePasswordEvent.SubmitNewPasswordFields(
                newPasswordState.value,
                confirmPasswordState.value
            )
        )

        // This event always follows the field values, so both events go out in the same order on
        // every call.
        viewModel.emit(
            ChangePasswordEvent.NewPasswordSubmitted
        )
    }
}

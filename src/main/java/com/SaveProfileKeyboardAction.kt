/*
 * Keyboard action that ignores its scope and asks the registration view model to save the profile
 * details by emitting the SaveProfileDetails event.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.text.KeyboardActionScope
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationEvent
import com.ralnotra.presentation.additionalregistration.AdditionalRegistrationViewModel

class SaveProfileKeyboardAction(
    val viewModel: AdditionalRegistrationViewModel,
) : Function1<KeyboardActionScope, Unit> {

    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        viewModel.emit(AdditionalRegistrationEvent.SaveProfileDetails)
    }
}

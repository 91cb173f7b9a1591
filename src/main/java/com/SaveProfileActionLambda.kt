/*
 * Keyboard action callback that ignores the action scope and emits ProfileEvent.SaveProfile to the
 * view model.
 */
package com

import androidx.compose.foundation.text.KeyboardActionScope

import com.ralnotra.presentation.profile.ProfileEvent
import com.ralnotra.presentation.profile.ProfileViewModel

class SaveProfileActionLambda(val viewModel: ProfileViewModel) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        viewModel.emit(ProfileEvent.SaveProfile)
    }
}

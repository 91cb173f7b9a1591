/*
 * Sends the string in passwordState to viewModel as an MfaEvent.Submit, then sets submittedState
 * to true. The keyboard action scope is not used.
 */
package com

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.mfa.MfaEvent
import com.ralnotra.presentation.mfa.MfaViewModel

    class MfaSubmitAction(
        val viewModel: MfaViewModel,
        val passwordState: MutableState<String>,
        val submittedState: MutableState<Boolean>,
    ) : Function1<KeyboardActionScope, Unit> {
        override fun invoke(keyboardActionScope: KeyboardActionScope): Unit {
            this.viewModel.emit(MfaEvent.Submit(this.passwordState.value))
            this.submittedState.value = true
            return Unit
        }
    }

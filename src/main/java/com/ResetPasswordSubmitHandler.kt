/*
 * Callback that wraps each submitted string in ResetPasswordEvent.SubmitField and emits it to the
 * reset-password view model.
 */
package com

import com.ralnotra.presentation.resetpassword.ResetPasswordEvent
import com.ralnotra.presentation.resetpassword.ResetPasswordViewModel

class ResetPasswordSubmitHandler(private val viewModel: ResetPasswordViewModel) : Function1<String, Unit> {
    public override fun invoke(value: String) {
        viewModel.emit(ResetPasswordEvent.SubmitField(value))
    }
}

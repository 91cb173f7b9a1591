/*
 * Suspending block that sends a ViewAppeared event carrying screenName to the reset password view
 * model.
 */
package com

import com.ralnotra.presentation.resetpassword.ResetPasswordEvent
import com.ralnotra.presentation.resetpassword.ResetPasswordViewModel
import kotlinx.coroutines.CoroutineScope

class ResetPasswordViewAppearedEmitter(
    val viewModel: ResetPasswordViewModel,
    val screenName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val appeared = ResetPasswordEvent.ViewAppeared(screenName)
        // Suspends until the view model's emit returns.
        viewModel.emit(appeared)
    }
}

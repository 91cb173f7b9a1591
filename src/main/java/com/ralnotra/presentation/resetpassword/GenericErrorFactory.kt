/*
 * Exposes the GenericError constructor as a function value that turns a CommonErrorState into a
 * ResetPasswordState.
 */
package com.ralnotra.presentation.resetpassword

import com.ralnotra.presentation.error.CommonErrorState

object GenericErrorFactory {

    val genericErrorConstructor: (error: CommonErrorState) -> ResetPasswordState.GenericError =
        ResetPasswordState::GenericError
}

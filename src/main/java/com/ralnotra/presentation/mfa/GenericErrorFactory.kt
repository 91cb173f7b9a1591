/*
 * Wraps a CommonErrorState in a new MfaState.GenericError, usable wherever a plain function value
 * is expected.
 */
package com.ralnotra.presentation.mfa

import com.ralnotra.presentation.error.CommonErrorState

class GenericErrorFactory : (CommonErrorState) -> MfaState.GenericError {
    override fun invoke(state: CommonErrorState): MfaState.GenericError {
        return MfaState.GenericError(state)
    }

    companion object {
        /**
         * The factory holds no state, so one shared instance can be reused.
         */
        val GENERIC_ERROR_FACTORY = GenericErrorFactory()
    }
}

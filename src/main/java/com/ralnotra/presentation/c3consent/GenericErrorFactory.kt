/*
 * Turns a common error state into the consent screen's generic-error state, exposed as a function
 * value through a single shared companion instance.
 */
package com.ralnotra.presentation.c3consent

import com.ralnotra.presentation.error.CommonErrorState

private class GenericErrorFactory : (CommonErrorState) -> C3ConsentState.GenericError {

    override fun invoke(error: CommonErrorState): C3ConsentState.GenericError {
        return C3ConsentState.GenericError(error)
    }

    companion object {
        val genericErrorFactory = GenericErrorFactory()
    }
}

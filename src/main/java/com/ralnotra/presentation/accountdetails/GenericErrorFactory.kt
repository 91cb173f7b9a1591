/*
 * Wraps a CommonErrorState in AccountDetailsState.GenericError, and the companion keeps one shared
 * instance of the factory.
 */
package com.ralnotra.presentation.accountdetails

import com.ralnotra.presentation.error.CommonErrorState

class GenericErrorFactory :
    (CommonErrorState) -> AccountDetailsState.GenericError {

    override fun invoke(commonErrorState: CommonErrorState): AccountDetailsState.GenericError {
        return AccountDetailsState.GenericError(commonErrorState)
    }

    companion object {
        @JvmField
        val GENERIC_ERROR_FACTORY = GenericErrorFactory()
    }
}

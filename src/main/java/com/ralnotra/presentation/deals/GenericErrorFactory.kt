/*
 * Wraps a CommonErrorState in a new DealsState.GenericError on every call; FACTORY holds one
 * shared instance, as the class keeps no state.
 */
package com.ralnotra.presentation.deals

import com.ralnotra.presentation.error.CommonErrorState

class GenericErrorFactory : (CommonErrorState) -> DealsState.GenericError {
    override fun invoke(state: CommonErrorState): DealsState.GenericError {
        return DealsState.GenericError(state)
    }

    companion object {
        val FACTORY = GenericErrorFactory()
    }
}

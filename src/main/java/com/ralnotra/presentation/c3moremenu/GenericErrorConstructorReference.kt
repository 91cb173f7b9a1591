/*
 * Wraps a CommonErrorState in C3MoreMenuState.GenericError, so it can be passed wherever a
 * function from CommonErrorState to GenericError is expected.
 */
package com.ralnotra.presentation.c3moremenu

import com.ralnotra.presentation.error.CommonErrorState

internal object GenericErrorConstructorReference : (CommonErrorState) -> C3MoreMenuState.GenericError {
    override fun invoke(state: CommonErrorState) =
        C3MoreMenuState.GenericError(state)
}

/*
 * Exposes the GenericError constructor as a function turning a CommonErrorState into an order wall
 * state.
 */
package com.ralnotra.presentation.orderwall

import com.ralnotra.presentation.error.CommonErrorState

private object GenericErrorConstructor {
    val GENERIC_ERROR_FACTORY: (state: CommonErrorState) -> OrderWallState.GenericError =
        OrderWallState::GenericError
}

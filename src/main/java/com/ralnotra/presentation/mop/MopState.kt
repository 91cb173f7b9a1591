/*
 * Screen state: either the plain Mop screen or GenericError wrapping a CommonErrorState.
 */
package com.ralnotra.presentation.mop

import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class MopState : RevolverState {
    data object Mop : MopState()
    data class GenericError(val errorState: CommonErrorState) : MopState()
}

/*
 * Loading, the default start state, is a plain class, so separate instances are unequal;
 * GenericError wraps a CommonErrorState.
 */
package com.ralnotra.presentation.mopinitialization

import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class MopInitializationState : RevolverState {
    class Loading : MopInitializationState()
    data class GenericError(val errorState: CommonErrorState) : MopInitializationState()
}

/*
 * Hands out the PackagingSelectionState.GenericError constructor as a function from
 * CommonErrorState, kept in a nested private object.
 */
package com.ralnotra.presentation.packagingselection

import com.ralnotra.presentation.error.CommonErrorState

object GenericErrorFactory {
    private object ConstructorReference {
        val constructor = PackagingSelectionState::GenericError
    }
    fun getGenericErrorInstance(): (CommonErrorState) -> PackagingSelectionState.GenericError  =
        ConstructorReference.constructor
}

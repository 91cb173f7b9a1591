/*
 * The confirm-and-pay screen is either content listing order notes, which default to an empty
 * list, or a generic error wrapping a common error state.
 */
package com.ralnotra.presentation.confirmandpay

import com.ralnotra.presentation.confirmandpay.models.ConfirmAndPayNote
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class ConfirmAndPayState : RevolverState {
    data class Content(val orderNotes: List<ConfirmAndPayNote> = emptyList()) : ConfirmAndPayState()
    data class GenericError(val errorState: CommonErrorState) : ConfirmAndPayState()
}

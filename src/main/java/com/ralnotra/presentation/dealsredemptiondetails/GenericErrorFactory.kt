/*
 * Supplies a function that wraps a CommonErrorState in the screen's GenericError state.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import com.ralnotra.presentation.error.CommonErrorState

object GenericErrorFactory {
    val genericErrorConstructor: (CommonErrorState) -> DealsRedemptionDetailsState.GenericError = {
        DealsRedemptionDetailsState.GenericError(
            errorState = it
        )
    }
}

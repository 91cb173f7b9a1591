/*
 * Builds the search screen's GenericError state by wrapping a given CommonErrorState unchanged.
 */
package com.ralnotra.presentation.c3orderfulfillmentsearch

import com.ralnotra.presentation.error.CommonErrorState

class GenericErrorConstructorReference : (CommonErrorState) -> C3OrderFulfillmentSearchState.GenericError {
    override fun invoke(commonError: CommonErrorState) = C3OrderFulfillmentSearchState.GenericError(commonError)

    companion object {
        // One shared instance is enough, since the wrapper holds no state.
        val genericErrorConstructor = GenericErrorConstructorReference()
    }
}

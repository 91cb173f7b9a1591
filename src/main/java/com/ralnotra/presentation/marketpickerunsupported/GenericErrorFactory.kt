/*
 * Adapts a CommonErrorState into a MarketPickerUnsupportedState.GenericError as a plain function
 * object, with one shared instance exposed through the companion.
 */
package com.ralnotra.presentation.marketpickerunsupported

import com.ralnotra.presentation.error.CommonErrorState

class GenericErrorFactory : (CommonErrorState) -> MarketPickerUnsupportedState.GenericError {
    override fun invoke(state: CommonErrorState): MarketPickerUnsupportedState.GenericError =
        MarketPickerUnsupportedState.GenericError(state)

    companion object {
        val GENERIC_ERROR = GenericErrorFactory()
    }
}

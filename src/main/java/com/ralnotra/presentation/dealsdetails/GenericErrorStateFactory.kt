/*
 * Points DealsDetailsState.GenericError's constructor, as a function, at a CommonErrorState.
 */
package com.ralnotra.presentation.dealsdetails

import com.ralnotra.presentation.error.CommonErrorState

internal val GENERIC_ERROR_FACTORY: (CommonErrorState) -> DealsDetailsState.GenericError = DealsDetailsState::GenericError

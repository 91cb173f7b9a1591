/*
 * Wraps a CommonErrorState into the scan screen's GenericError state through a constructor
 * reference.
 */
package com.ralnotra.presentation.deals.scanloyaltycard

import com.ralnotra.presentation.error.CommonErrorState

internal val genericErrorConstructor: (CommonErrorState) -> DealsScanLoyaltyCardState.GenericError =
    DealsScanLoyaltyCardState::GenericError

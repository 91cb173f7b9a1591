/*
 * Holds GenericError's constructor as a function value that wraps a CommonErrorState into this
 * screen's error state.
 */
package com.ralnotra.presentation.restaurantfinderdetailsopeninghours

import com.ralnotra.presentation.error.CommonErrorState

object GenericErrorFactory {
  val genericErrorConstructor: (CommonErrorState) -> RestaurantFinderDetailsOpeningHoursState.GenericError =
    RestaurantFinderDetailsOpeningHoursState::GenericError
}

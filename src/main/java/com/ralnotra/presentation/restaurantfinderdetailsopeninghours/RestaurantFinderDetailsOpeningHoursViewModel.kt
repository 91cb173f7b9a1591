/*
 * Loads one restaurant's opening hours for a single category and shows them as state, starting
 * from Loading unless another initial state is passed in. The init block sends ViewAppeared events
 * to onViewAppeared and passes any Throwable to the injected error handler. On appearance the
 * route params are decoded, the current route is set on navigation, the restaurant and matching
 * category are looked up, and a titled list of weekday rows is emitted.
 */
package com.ralnotra.presentation.restaurantfinderdetailsopeninghours

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.restaurant.RestaurantRepository
import com.ralnotra.repository.restaurant.utils.RestaurantContentBuilder
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverEffect
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

class RestaurantFinderDetailsOpeningHoursViewModel(
  private val navigation: Navigation,
  private val restaurantRepository: RestaurantRepository,
  private val remoteStringRepository: RemoteStringRepository,
  private val contentBuilder: RestaurantContentBuilder,
  errorHandler: RevolverErrorHandler<RestaurantFinderDetailsOpeningHoursState, RevolverEffect, Throwable>,
  initialState: RestaurantFinderDetailsOpeningHoursState = RestaurantFinderDetailsOpeningHoursState.Loading()
) : RevolverViewModel<RestaurantFinderDetailsOpeningHoursEvent, RestaurantFinderDetailsOpeningHoursState, RevolverEffect>(
    initialState
) {

  init {
    internalEventHandler(RestaurantFinderDetailsOpeningHoursEvent.ViewAppeared::class, ::onViewAppeared)
    internalErrorHandler(Throwable::class, errorHandler::handleError)
  }

  private suspend fun onViewAppeared(
    event: RestaurantFinderDetailsOpeningHoursEvent.ViewAppeared,
    emitter: Emitter<RestaurantFinderDetailsOpeningHoursState, RevolverEffect>
  ) {
    val params = navigation.deserializeRouteParams(
      Route.RestaurantFinderDetailsOpeningHours,
      event.params
    )
    navigation.setCurrentRouteOnScreenView(
      RouteInstance.from(
        Route.RestaurantFinderDetailsOpeningHours,
        params
      )
    )

    // A missing restaurant or category is thrown rather than emitted, so the Throwable handler
    // registered in init decides the resulting state.
    val restaurant = restaurantRepository.getRestaurantById(params.restaurantId) ?: throw IllegalStateException(
      "No restaurant found for given id: ${params.restaurantId}"
    )

    // Only the first category whose type serial name equals the param is used, and any later match
    // is ignored.
    val category = restaurant.openingHours.firstOrNull {
      it.categoryType.serialName == params.categoryTypeSerialName
    }
        ?: throw IllegalStateException("could not find opening hours for this CategoryType")
    val title = remoteStringRepository.translate(
      PhraseKeys.RESTAURANT_FINDER_DETAILS_OPENING_HOURS_SCREEN_HEADER,
      mapOf("category" to category.categoryName)
    )

    // Builds one row per entry in category.hours, in the same order, so an empty list gives a
    // titled screen with no rows.
    val days = category.hours.map { day ->
      RestaurantFinderDetailsOpeningHoursState.RestaurantFinderDetailsOpeningHours.OpeningHoursWeekDay(
        contentBuilder.buildWeekDayText(day.weekday),
        contentBuilder.buildOpeningHoursRange(day)
      )
    }
    val openingHours = RestaurantFinderDetailsOpeningHoursState.RestaurantFinderDetailsOpeningHours(
      title,
      days
    )
    emitter.state(openingHours)

    // Runs only after the state is emitted, so a throw earlier in this method means this call is
    // never reached.
    navigation.onScreenDataLoaded(Route.RestaurantFinderDetailsOpeningHours)
  }
}

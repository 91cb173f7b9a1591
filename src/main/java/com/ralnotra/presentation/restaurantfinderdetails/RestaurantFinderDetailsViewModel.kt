/*
 * Drives the restaurant details screen: it turns view events into screen state, navigation effects
 * and analytics logs. The ViewAppeared handler must run before any other handler, because it is
 * the only place that fills the lateinit `params` and `cachedRestaurant` that the other handlers
 * read. That handler loads the restaurant and builds one RestaurantDetails state, showing each
 * section only when its repository flag allows it. The press handlers then reuse the cached
 * restaurant to emit directions, phone, opening-hours or dismiss effects, each paired with a
 * "select_content" analytics event.
 */
package com.ralnotra.presentation.restaurantfinderdetails

import com.ralnotra.presentation.restaurantfinderdetails.models.RestaurantOpeningHoursCategoryType.Companion.toCategoryType
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.errors.ContentDoesntExistException
import com.ralnotra.core.navigation.models.Route.ExternalUrl
import com.ralnotra.core.navigation.models.Route.RestaurantFinder.Origin
import com.ralnotra.core.navigation.models.Route.RestaurantFinder.SelectedRestaurantResult
import com.ralnotra.core.navigation.models.Route.RestaurantFinderDetails
import com.ralnotra.core.navigation.models.Route.RestaurantFinderDetailsOpeningHours
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.core.restaurant.models.RestaurantCoordinates
import com.ralnotra.core.restaurant.models.RestaurantPin
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.mop.providers.MopNavigationProvider
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.restaurantfinder.utils.RestaurantDirectionsBuilder
import com.ralnotra.presentation.restaurantfinder.utils.from
import com.ralnotra.presentation.restaurantfinderdetails.models.RestaurantOpeningHoursCategoryType
import com.ralnotra.repository.restaurant.RestaurantRepository
import com.ralnotra.repository.restaurant.models.RestaurantWithOpenState
import com.ralnotra.repository.restaurant.models.RestaurantWithOpenState.OpenState.Closed
import com.ralnotra.repository.restaurant.utils.RestaurantContentBuilder
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * The screen starts in Loading and stays there until onViewAppeared emits the details state, or
 * until that handler throws.
 */
internal class RestaurantFinderDetailsViewModel(
    private val contentBuilder: RestaurantContentBuilder,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val mopNavigationProvider: MopNavigationProvider,
    private val navigation: Navigation,
    private val remoteStringRepository: RemoteStringRepository,
    private val restaurantRepository: RestaurantRepository,
    private val restaurantDirectionsBuilder: RestaurantDirectionsBuilder,
    errorHandler: RevolverErrorHandler<RestaurantFinderDetailsState, RestaurantFinderDetailsEffect, Throwable>,
    initialState: RestaurantFinderDetailsState = RestaurantFinderDetailsState.Loading(),
) : RevolverViewModel<RestaurantFinderDetailsEvent, RestaurantFinderDetailsState, RestaurantFinderDetailsEffect>(
    initialState) {

    /**
     * Set only from the deserialized route params in onViewAppeared; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var params: RestaurantFinderDetails.Params
    /**
     * Fetched once per ViewAppeared and then shared by the address, phone, opening-hours and
     * action-button handlers, so they never query the repository themselves.
     */
    internal lateinit var cachedRestaurant: RestaurantWithOpenState

    init {
        addEventHandler(::onViewAppeared)
        addEventHandler(::onAddressLinkPressed)
        addEventHandler(::onPhoneNumberPressed)
        addEventHandler(::onOpeningHoursPressed)
        addEventHandler(::onClosePressed)
        addEventHandler(::onNoCompatibleMapFound)
        addEventHandler(::onActionButtonPressed)

        addErrorHandler(errorHandler::handleError)
    }

    private fun onAddressLinkPressed(
        pressedEvent: RestaurantFinderDetailsEvent.AddressLinkPressed,
        emitter: Emitter<RestaurantFinderDetailsState, RestaurantFinderDetailsEffect>,
    ) {
        // The redirect options are built from the cached restaurant and passed to the view inside
        // the effect, rather than opening a map directly from here.
        val options = restaurantDirectionsBuilder.buildRestaurantRedirects(cachedRestaurant)
        emitter.effect(RestaurantFinderDetailsEffect.HandleDirectionsOptions(options))
        firebaseAnalytics.logEvent("select_content") { param("item_id", "location_address") }
    }

    private fun onClosePressed(
        pressedEvent: RestaurantFinderDetailsEvent.ClosePressed,
        emitter: Emitter<RestaurantFinderDetailsState, RestaurantFinderDetailsEffect>,
    ) {
    }

    private fun onNoCompatibleMapFound(
        noCompatibleMapFound: RestaurantFinderDetailsEvent.NoCompatibleMapFound,
        emitter: Emitter<RestaurantFinderDetailsState, RestaurantFinderDetailsEffect>,
    ) {
        // This only emits an effect; the screen state is left unchanged.
        emitter.effect(RestaurantFinderDetailsEffect.ShowNoCompatibleMapFoundPopup)
    }


    private suspend fun onActionButtonPressed(
        pressedEvent: RestaurantFinderDetailsEvent.ActionButtonPressed,
        emitter: Emitter<RestaurantFinderDetailsState, RestaurantFinderDetailsEffect>,
    ) {
        // Logs the origin enum name as content_type, for example "Mop".
        firebaseAnalytics.logEvent("select_content") { param("content_type", params.origin.name) }
        // The result is set before the origin check. So whenever a requestId is present, the
        // caller receives the selected restaurant id, even for the RestaurantFinder origin that
        // returns early below.
        params.requestId?.let {
            navigation.setResult(
                it, SelectedRestaurantResult(params.restaurantId)
            )
        }
        val navigationEvent = when (params.origin) {
            // This `return` exits the whole handler, so for this origin no Navigation effect is
            // emitted.
            Origin.RestaurantFinder -> return
            Origin.Mop -> {
                // The user property falls back to "(not set)" when the cached restaurant has no
                // id. The MOP selection on the next line uses the route's restaurantId instead.
                firebaseAnalytics.setUserProperty("selectedRestaurant", cachedRestaurant.id ?: "(not set)")
                mopNavigationProvider.setSelectedRestaurant(params.restaurantId)
                navigation.dismiss()
            }
            Origin.SmartWebView -> navigation.dismiss()
        }
        emitter.effect(RestaurantFinderDetailsEffect.Navigation(navigationEvent))
    }

    private suspend fun onOpeningHoursPressed(
        pressedEvent: RestaurantFinderDetailsEvent.OpeningHoursPressed,
        emitter: Emitter<RestaurantFinderDetailsState, RestaurantFinderDetailsEffect>,
    ) {
        // Opening hours are keyed by the cached restaurant's own id, and the handler stops with an
        // exception when that id is null.
        val restaurantId = cachedRestaurant.id ?: throw IllegalArgumentException("Required restaurantId was missing")
        val navigationEvent = navigation.push(
            RestaurantFinderDetailsOpeningHours,
            RestaurantFinderDetailsOpeningHours.Params(
                restaurantId = restaurantId,
                categoryTypeSerialName = pressedEvent.openingHoursCategoryType.toCategoryType().serialName
            )
        )
        emitter.effect(RestaurantFinderDetailsEffect.Navigation(navigationEvent))
        firebaseAnalytics.logEvent("select_content") {
            // The logged value is the event class's simple name, for example
            // "OpeningHoursPressed".
            param("content_type", "${pressedEvent::class.simpleName}")
        }
    }

    private suspend fun onPhoneNumberPressed(
        pressedEvent: RestaurantFinderDetailsEvent.PhoneNumberPressed,
        emitter: Emitter<RestaurantFinderDetailsState, RestaurantFinderDetailsEffect>,
    ) {
        // The phone number is wrapped in a tel: URI and pushed as an external URL route, which
        // leaves dialing to the system.
        val navigationEvent = navigation.push(
            ExternalUrl,
            "tel:${cachedRestaurant.phone}"
        )
        emitter.effect(RestaurantFinderDetailsEffect.Navigation(navigationEvent))
        firebaseAnalytics.logEvent("select_content") { param("item_id", "phone_number") }
    }

    private suspend fun onViewAppeared(
        pressedEvent: RestaurantFinderDetailsEvent.ViewAppeared,
        emitter: Emitter<RestaurantFinderDetailsState, RestaurantFinderDetailsEffect>,
    ) {
        // Every later handler depends on this assignment, so it has to come first in the method.
        params = navigation.deserializeRouteParams(RestaurantFinderDetails, pressedEvent.params)

        val routeInstance = RouteInstance.from(route = RestaurantFinderDetails, params = params)

        // The route instance is registered for screen-view tracking before the restaurant is
        // fetched, so tracking happens even when the lookup fails.
        navigation.setCurrentRouteOnScreenView(routeInstance)

        // An unknown id throws ContentDoesntExistException. In that case no details state is
        // emitted and onScreenDataLoaded is not called.
        cachedRestaurant = restaurantRepository.getRestaurantById(params.restaurantId)
            ?: throw ContentDoesntExistException("No restaurant with matching ID found")

        // The flags below are read once per appearance and decide whether each optional section is
        // built.
        val showContactInfo = restaurantRepository.showRestaurantContactInfo()
        val showOpenHours = restaurantRepository.showRestaurantOpenHours()
        val showFacilities = restaurantRepository.showRestaurantFacilities()
        val hidePoliticalBorderLines = restaurantRepository.hidePoliticalBorderLines()

        val restaurantDetails = RestaurantFinderDetailsState.RestaurantDetails(
            restaurantName = cachedRestaurant.name.orEmpty(),
            restaurantCoordinates = RestaurantCoordinates(
                latitude = cachedRestaurant.latitude,
                longitude = cachedRestaurant.longitude,
            ),
            hidePoliticalBorderLines = hidePoliticalBorderLines,
            distanceText = contentBuilder.buildDistance(cachedRestaurant),
            openingHoursCategories = if (showOpenHours) {
                // Each opening-hours category becomes a row whose time text is only today's range,
                // built by the content builder.
                cachedRestaurant.openingHours.map { openingHoursCategory ->
                    RestaurantFinderDetailsState.RestaurantDetails.OpeningHoursCategory(
                        categoryType = RestaurantOpeningHoursCategoryType.from(
                            openingHoursCategory.categoryType
                        ),
                        title = openingHoursCategory.categoryName,
                        timeText = contentBuilder.buildTodaysOpeningHoursRange(openingHoursCategory),
                    )
                }
            } else {
                // When the flag is off, the value is null rather than an empty list, so a disabled
                // section differs from a restaurant with no hours.
                null
            },
            contactInfo = if (showContactInfo) {
                // The address line and the icon label are built only when contact info is shown.
                // The phone number is copied as is and may be null.
                RestaurantFinderDetailsState.RestaurantDetails.ContactInfo(
                    address = contentBuilder.buildAddressLine(cachedRestaurant),
                    iconAccessibilityLabel = remoteStringRepository.translate(
                        PhraseKeys.OPEN_IN_NAVIGATION_APP_LINK_ICON_ACCESSIBILITY_LABEL
                    ),
                    phone = cachedRestaurant.phone
                )
            } else {
                null
            },
            facilities = if (showFacilities) {
                // Only the facility names reach the state.
                cachedRestaurant.facilities.map {
                    it.name
                }
            } else {
                null
            },
            actionButton = when (params.origin) {
                Origin.RestaurantFinder -> null
                Origin.Mop -> {
                    if (cachedRestaurant.mopEnabled && params.requestId != null) {
                        RestaurantFinderDetailsState.RestaurantDetails.ActionButton(
                            remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_DETAILS_ORDER_HERE_BUTTON),
                            true
                        )
                    } else {
                        null
                    }
                }
                Origin.SmartWebView -> {
                    params.requestId?.let {
                        RestaurantFinderDetailsState.RestaurantDetails.ActionButton(
                            remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_DETAILS_SELECT_RESTAURANT_BUTTON),
                            true
                        )
                    }
                }
            },
            pinStyle = RestaurantPin.Style.from(
                cachedRestaurant.mopEnabled,
                params.origin
            ),
            pinEnabled = cachedRestaurant.openState != Closed,
            remarksInfo = cachedRestaurant.remarkHour
        )
        // The state is emitted before onScreenDataLoaded, so the data is already on screen when
        // the navigation layer is told it has loaded.
        emitter.state(restaurantDetails)
        navigation.onScreenDataLoaded(RestaurantFinderDetails)
    }
}

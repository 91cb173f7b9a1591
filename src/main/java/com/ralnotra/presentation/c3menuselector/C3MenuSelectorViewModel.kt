/*
 * Drives the daypart menu selector screen. When the view appears it loads the selected
 * restaurant's daypart bundle, turns it into displayable sections and emits a MenuSelection state,
 * with a warning banner when changing daypart clears the bag. On save it stores the chosen menu
 * section, sets a navigation result only when the choice differs from the current daypart, and
 * dismisses the screen. Both handlers need a selected restaurant with a channel name and throw
 * otherwise, and the Throwable handler sends such errors to errorHandler.
 */
package com.ralnotra.presentation.c3menuselector

import com.ralnotra.core.Banner
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.c3menuselector.util.MenuSectionDisplayBuilder
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.repository.c3restaurantmenu.C3RestaurantMenuRepository
import com.ralnotra.repository.restaurant.C3RestaurantRepository
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler
import com.telnevel.revolver.RevolverViewModel

/**
 * View Model that controls the ability to select a daypart menu
 */
@Suppress("LongParameterList")
class C3MenuSelectorViewModel(
    private val remoteStringRepository: RemoteStringRepository,
    private val navigation: Navigation,
    private val restaurantMenuRepository: C3RestaurantMenuRepository,
    private val restaurantRepository: C3RestaurantRepository,
    private val menuSectionDisplayBuilder: MenuSectionDisplayBuilder,
    errorHandler: RevolverErrorHandler<C3MenuSelectorState, C3MenuSelectorEffect, Throwable>,
    initialState: C3MenuSelectorState = C3MenuSelectorState.Loading()
) : RevolverViewModel<C3MenuSelectorEvent, C3MenuSelectorState, C3MenuSelectorEffect>(
    initialState
) {
    init {
        internalEventHandler(C3MenuSelectorEvent.ViewAppeared::class, ::onViewAppeared)
        internalEventHandler(C3MenuSelectorEvent.SaveButtonPressed::class, ::onSaveButtonPressed)
        internalErrorHandler(Throwable::class, errorHandler::handleError)
    }

    private suspend fun onViewAppeared(
        event: C3MenuSelectorEvent.ViewAppeared,
        emitter: Emitter<C3MenuSelectorState, C3MenuSelectorEffect>
    ) {
        navigation.setCurrentRouteOnScreenView(RouteInstance.from(Route.C3MenuSelector))

        // Restaurant id and channel are both needed by the menu repository, so a missing one stops
        // loading with an exception instead of a partial state.
        val selectedRestaurant = restaurantRepository.getSelectedRestaurant() ?: throw IllegalStateException("No valid restaurant found for menu selector screen")
        val channel = selectedRestaurant.channelName ?: throw IllegalStateException("No valid channel found for menu selector screen")

        val daypartBundle = restaurantMenuRepository.getDaypartBundle(selectedRestaurant.id, channel)
        // With no selected daypart the safe call yields null, and toString() turns it into the
        // string "null", which the builder then receives as the selected id.
        val displayableSections =
            menuSectionDisplayBuilder.generateDisplayableMenuSections(daypartBundle.dayparts, daypartBundle.selectedDaypart?.id.toString())

        // Without bag clearing the state carries a null banner.
        val banner = if (restaurantMenuRepository.isBagClearedOnDaypartChanged()) {
            Banner(
                text = remoteStringRepository.translate(PhraseKeys.ORDER_DAYPART_WARNING_BANNER_TEXT),
                type = Banner.BannerType.WARNING,
                accessibilityIconDescription = remoteStringRepository.translate(PhraseKeys.BANNER_ICON_ACCESSIBILITY_DESCRIPTION_WARNING)
            )
        } else {
            null
        }

        emitter.state(
            C3MenuSelectorState.MenuSelection(
                banner,
                displayableSections,
                restaurantMenuRepository.isDaypartChangeable()
            )
        )

        // Reported only after the state is emitted, so the screen counts as loaded once its data
        // is in place.
        navigation.onScreenDataLoaded(Route.C3MenuSelector)
    }

    private suspend fun onSaveButtonPressed(
        event: C3MenuSelectorEvent.SaveButtonPressed,
        emitter: Emitter<C3MenuSelectorState, C3MenuSelectorEffect>
    ) {
        val selectedRestaurant = restaurantRepository.getSelectedRestaurant() ?: throw IllegalStateException("No valid restaurant found for menu selector screen")
        val channel = selectedRestaurant.channelName ?: throw IllegalStateException("No valid channel found for menu selector screen")

        // Read before saving so the daypart in effect can be compared with the user's choice.
        val initialDaypart = restaurantMenuRepository.getCurrentDaypart(selectedRestaurant.id, channel)

        restaurantMenuRepository.setUserSelectedMenuSection(event.menuId)
        // Ids are compared as strings, and a null current daypart becomes "null", so any real
        // menuId counts as a change.
        if (initialDaypart?.id.toString() != event.menuId) {
            // Re-read after the save so the result carries the name of the daypart now in effect,
            // which may be null.
            val postAssigmentDaypart = restaurantMenuRepository.getCurrentDaypart(selectedRestaurant.id, channel)
            navigation.setResult(MENU_SELECTOR_KEY, Route.C3OrderWall.MenuSelectorResult(postAssigmentDaypart?.localizedName))
        }

        // Dismissal happens on every save, whether or not a result was set.
        emitter.effect(C3MenuSelectorEffect.Navigation(navigation.dismiss()))
    }
}

/*
 * Models the restaurant finder screen as one of three states: loading, a generic error, or a map
 * with pins, filters and an optional tooltip and details popup. Each state is a RevolverState.
 * Every state instance also carries a Translations object built from the inherited
 * remoteStringRepository, so any state can supply the screen's texts.
 */
package com.ralnotra.presentation.restaurantfinder

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.restaurant.models.RestaurantPin
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.restaurantfinder.models.RestaurantDetailsPopup
import com.ralnotra.presentation.restaurantfinder.models.RestaurantFilter
import com.ralnotra.presentation.restaurantfinder.models.RestaurantMapConfiguration
import com.telnevel.revolver.RevolverState

sealed class RestaurantFinderState : TranslationComponent(), RevolverState {

    /**
     * This is initialised in the base class body, so each new state instance, including every data
     * class copy, translates all keys again when it is built. Because it sits outside the
     * constructor, it is left out of the data classes' equals and hashCode.
     */
    val translations = Translations()

    /**
     * Loading is a plain class rather than an object, so two Loading instances are equal only if
     * they are the same instance.
     */
    class Loading : RestaurantFinderState()

    data class GenericError(val errorState: CommonErrorState) : RestaurantFinderState()

    /**
     * Calling copy with one changed field builds a new Map state, and that new state gets its own
     * freshly translated strings.
     */
    data class Map(
        val pins: List<RestaurantPin>,
        val noRestaurantsTooltip: NoRestaurantsTooltip?,
        val initialMapConfiguration: RestaurantMapConfiguration?,
        val hidePoliticalBorderLines: Boolean,
        val locationButtonType: LocationButtonType,
        val restaurantDetailsPopup: RestaurantDetailsPopup?,
        val filters: List<RestaurantFilter>
    ) : RestaurantFinderState() {

        data class NoRestaurantsTooltip(
            val headline: String,
            val supportingText: String
        )

        enum class LocationButtonType {
            ShowUserLocation,
            RequestLocationPermission,
            RequestEnableLocation
        }
    }

    /**
     * Translations is an inner class so its initialisers can reach remoteStringRepository on the
     * enclosing state. Every property is translated eagerly at construction, not lazily.
     */
    inner class Translations {

        val title: String = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_TITLE)

        val locationRequestTitle: String =
            remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_LOCATION_REQUEST_TITLE)

        val locationRequestMessage: String =
            remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_LOCATION_REQUEST_MESSAGE)

        val locationRequestSettingsButton: String = remoteStringRepository.translate(
            PhraseKeys.RESTAURANT_FINDER_MAP_LOCATION_REQUEST_SETTINGS_BUTTON
        )

        /**
         * This uses the shared cancel key rather than a finder-specific one, and the navigation
         * button below uses the shared close key in the same way.
         */
        val locationRequestCancelButton: String =
            remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)

        val emptyMapStateTitle: String =
            remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_EMPTY_STATE_TITLE)

        val emptyMapStateDescription: String =
            remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_EMPTY_STATE_DESCRIPTION)

        val navigationButtonContentDescription: String =
            remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)

        val searchButtonAccessibilityText: String =
            remoteStringRepository.translate(PhraseKeys.SHARED_SEARCH)

        val locationRecenterButtonAccessibilityText: String = remoteStringRepository.translate(
            PhraseKeys.RESTAURANT_FINDER_MAP_LOCATION_RECENTER_BUTTON_ACCESSIBILITY_TEXT
        )

        val accessibilityFilterDescription: String =
            remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_FILTER_ITEM_ACCESSIBILITY_LABEL)

        val accessibilityFiltersAppliedDescription: String =
            remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_FILTERS_APPLIED_ACCESSIBILITY_LABEL)

        val searchFieldAccessibility: String =
            remoteStringRepository.translate(PhraseKeys.ACCESSIBILITY_LABEL_SEARCH_FIELD)
    }
}

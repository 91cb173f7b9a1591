/*
 * Sealed set of one-off effects that the restaurant finder sends to its view: a permission
 * request, map moves, directions choices, popups and navigation. Popup and button texts are either
 * passed in or looked up through remoteStringRepository with PhraseKeys when the effect is built.
 */
package com.ralnotra.presentation.restaurantfinder

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.restaurant.models.RestaurantCoordinates
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.restaurantfinder.models.RestaurantNavigationOption
import com.telnevel.revolver.RevolverEffect

public sealed class RestaurantFinderEffect : TranslationComponent(), RevolverEffect {
    public object AskLocationPermission : RestaurantFinderEffect()

    public data class GoToLocation(
        public val restaurantCoordinates: List<RestaurantCoordinates>,
        public val userCoordinates: RestaurantCoordinates?
    ) : RestaurantFinderEffect()

    public data class HandleDirectionsOptions(
        val navigationOptions: List<RestaurantNavigationOption>
    ) : RestaurantFinderEffect() {

        /**
         * Declared in the body, so it is left out of equals, hashCode, copy and toString, and it
         * is translated again for each instance.
         */
        val directionsCancelButton: String = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)
    }

    /**
     * These texts arrive already resolved, unlike the fixed keys of ShowNoCompatibleMapFoundPopup.
     */
    public data class ShowLocationOutsideBoundsPopup(
        val title: String,
        val body: String,
        val buttonText: String
    ) : RestaurantFinderEffect()

    data class Navigation(
        val navigationEvent: NavigationEvent
    ) : RestaurantFinderEffect()

    public data object ShowNoCompatibleMapFoundPopup : RestaurantFinderEffect() {

        /**
         * As properties of an object, these are translated once, when the object is first used,
         * and kept afterwards.
         */
        val title: String = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_TITLE)

        val body: String = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_BODY)

        val cancelButton: String = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_CANCEL_BUTTON)

        val showInStoreButton: String = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_SHOW_IN_PLATFORM_STORE_BUTTON)
    }
}

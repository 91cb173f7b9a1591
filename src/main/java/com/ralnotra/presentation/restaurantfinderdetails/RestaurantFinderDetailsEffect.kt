/*
 * Defines the one-off effects of the restaurant finder details screen: a navigation request, a
 * list of direction options and a no-compatible-map popup. Effects that carry text translate it
 * through remoteStringRepository using phrase keys when the instance is initialised, so each
 * string is fixed once it exists.
 */
package com.ralnotra.presentation.restaurantfinderdetails

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.restaurantfinder.models.RestaurantNavigationOption
import com.telnevel.revolver.RevolverEffect

public sealed class RestaurantFinderDetailsEffect : RevolverEffect, TranslationComponent() {

    /**
     * Offers the available navigation options together with a translated cancel button text.
     */
    public data class HandleDirectionsOptions(
        val navigationOptions: List<RestaurantNavigationOption>
    ) : RestaurantFinderDetailsEffect() {
        
        /**
         * This is a body property, so the data class's equals, hashCode and copy consider only
         * navigationOptions. Copy re-runs the translation.
         */
        public val directionsCancelButton: String = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)
    }

    /**
     * Wraps a navigation event so the screen can perform it.
     */
    public data class Navigation(val navigationEvent: NavigationEvent) : RestaurantFinderDetailsEffect()


    /**
     * As a data object there is one instance, so these four strings are translated once, on first
     * access, and keep those values afterwards.
     */
    public data object ShowNoCompatibleMapFoundPopup : RestaurantFinderDetailsEffect() {
        public val title: String = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_TITLE)
        public val body: String = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_BODY)
        public val cancelButton: String = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_CANCEL_BUTTON)
        public val showInStoreButton: String = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_SHOW_IN_PLATFORM_STORE_BUTTON)
    }
}

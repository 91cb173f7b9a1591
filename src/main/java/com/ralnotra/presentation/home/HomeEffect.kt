/*
 * Defines the one-shot effects the home screen emits, as a sealed HomeEffect that is both a
 * TranslationComponent and a RevolverEffect. Some variants carry only data: a navigation event,
 * directions options, or the ActionCard that prompted a permission request. Other variants resolve
 * their own button and popup text through remoteStringRepository when they are created.
 */
package com.ralnotra.presentation.home

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.advertisement.models.ActionCard
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.restaurantfinder.models.RestaurantNavigationOption
import com.telnevel.revolver.RevolverEffect

sealed class HomeEffect : TranslationComponent(), RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : HomeEffect()
    /**
     * The cancel label sits in the body, so it stays out of equals, hashCode and copy. It is
     * translated again for each new instance.
     */
    data class HandleDirectionsOptions(
        val navigationOptions: List<RestaurantNavigationOption>
    ) : HomeEffect() {
        val directionsCancelButton = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)
    }
    /**
     * Each of these three permission effects carries the ActionCard that led to the request.
     */
    data class RequestLocationPermission(val actionCard: ActionCard) : HomeEffect()
    data class RequestNotificationPermission(val actionCard: ActionCard) : HomeEffect()
    data class RequestLocationAndNotificationPermission(val actionCard: ActionCard) : HomeEffect()
    /**
     * As a data object this is a singleton. Its four strings are translated once, on first access,
     * and are reused for every emission.
     */
    data object ShowNoCompatibleMapFoundPopup : HomeEffect() {
        val title = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_TITLE)
        val body = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_BODY)
        val cancelButton = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_CANCEL_BUTTON)
        val showInStoreButton = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_NO_COMPATIBLE_MAP_FOUND_POPUP_SHOW_IN_PLATFORM_STORE_BUTTON)
    }
}

/*
 * Models the search screen as loading, a restaurant list with its filters, or a generic error.
 * Each state object builds its own Translations when it is constructed, so every string key is
 * translated once per state.
 */
package com.ralnotra.presentation.restaurantfindersearch

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.restaurantfinder.models.RestaurantFilter
import com.ralnotra.presentation.restaurantfinder.models.RestaurantFinderSearchListItem
import com.telnevel.revolver.RevolverState

sealed class RestaurantFinderSearchState : TranslationComponent(), RevolverState {
    /**
     * A plain class rather than a data class, so two Loading instances compare by identity.
     */
    class Loading : RestaurantFinderSearchState()
    data class RestaurantList(
        val allRestaurants: List<RestaurantFinderSearchListItem>,
        val filters: List<RestaurantFilter>,
        val getFilteredRestaurants: (String) -> List<RestaurantFinderSearchListItem>
    ) : RestaurantFinderSearchState()
    data class GenericError(
        val errorState: CommonErrorState
    ) : RestaurantFinderSearchState()

    /**
     * Declared in the base body, so it is left out of every data class's equals and toString.
     */
    val translations = Translations()

    inner class Translations {
        val header = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_SEARCH_HEADER)
        val searchHint = remoteStringRepository.translate(PhraseKeys.SHARED_SEARCH)
        val clearButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_CLEAR)
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
        val noRestaurantsTitle = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_SEARCH_NO_RESTAURANTS_TITLE)
        val noRestaurantsDescription = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_SEARCH_NO_RESTAURANTS_DESCRIPTION)
        val accessibilityFilterDescription = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_FILTER_ITEM_ACCESSIBILITY_LABEL)
        val accessibilityFiltersAppliedDescription = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_FILTERS_APPLIED_ACCESSIBILITY_LABEL)
        val searchFieldAccessibility = remoteStringRepository.translate(PhraseKeys.ACCESSIBILITY_LABEL_SEARCH_FIELD)
    }
}

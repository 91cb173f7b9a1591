/*
 * Models the filter screen as loading, a generic error or a filter list, each carrying translated
 * strings looked up through the inherited remote string repository.
 */
package com.ralnotra.presentation.restaurantfinderfilter

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.restaurantfinder.models.RestaurantFilter
import com.telnevel.revolver.RevolverState

sealed class RestaurantFinderFilterState : TranslationComponent(), RevolverState {

    /**
     * Inner, so it can reach the enclosing state's remoteStringRepository; each string is looked
     * up once, when an instance is made.
     */
    inner class Translations {
        val title = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_FILTER_TITLE)
        val applyFilterButton = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_FILTER_APPLY_BUTTON)
        val clearButton = remoteStringRepository.translate(PhraseKeys.SHARED_CLEAR)
        val accessibilityFilterDescription = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_FILTER_ITEM_ACCESSIBILITY_LABEL)
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
    }

    /**
     * Built with every state, so each new FilterList or GenericError repeats the lookups, while
     * the Loading object does them once.
     */
    val translations = Translations()

    data object Loading : RestaurantFinderFilterState()
    /**
     * The Koin module hands this constructor to the error handler as a parameter.
     */
    data class GenericError(val errorState: CommonErrorState): RestaurantFinderFilterState()
    data class FilterList(val filters: List<RestaurantFilter>) : RestaurantFinderFilterState()

}

/*
 * Screen states for the search flow: loading, the search view with its query input, or a generic
 * error that wraps a CommonErrorState. Every state extends TranslationComponent, and each instance
 * builds its own Translations object when it is created.
 */
package com.ralnotra.presentation.c3orderfulfillmentsearch

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.c3orderfulfillmentsearch.model.SearchQueryInput
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class C3OrderFulfillmentSearchState : TranslationComponent(), RevolverState {

    /**
     * A plain class rather than a data class, so two Loading instances compare by identity and are
     * never equal.
     */
    class Loading : C3OrderFulfillmentSearchState()

    /**
     * Equality covers only searchQueryInput, because translations is declared in the parent body
     * and not in this constructor.
     */
    data class C3OrderFulfillmentSearch(
        val searchQueryInput: SearchQueryInput
    ) : C3OrderFulfillmentSearchState()

    data class GenericError(
        val errorState: CommonErrorState
    ) : C3OrderFulfillmentSearchState()

    /**
     * An inner class so it can reach remoteStringRepository on the enclosing state; every key is
     * translated once, in the property initializers, not on each access.
     */
    inner class Translations {
        val closeButton = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
        val searchScreenTitle = remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_SEARCH_SCREEN_TITLE)
        val searchInputHeader = remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_SEARCH_BAR_HEADER)
        val searchResultHeader = remoteStringRepository.translate(PhraseKeys.ORDER_FULFILLMENT_SEARCH_RESULT_HEADER)
        val locateMeButton = remoteStringRepository.translate(PhraseKeys.ORDER_ENTRY_LOCATE_ME_BUTTON)
        val searchInputFieldAccessibility = remoteStringRepository.translate(PhraseKeys.ACCESSIBILITY_LABEL_SEARCH_FIELD)
        val clearButtonAccessibility = remoteStringRepository.translate(PhraseKeys.SHARED_CLEAR)
        val locationRequestTitle = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_LOCATION_REQUEST_TITLE)
        val locationRequestMessage = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_LOCATION_REQUEST_MESSAGE)
        val locationRequestSettingsButton = remoteStringRepository.translate(PhraseKeys.RESTAURANT_FINDER_MAP_LOCATION_REQUEST_SETTINGS_BUTTON)
        val locationRequestCancelButton = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)


    }

    /**
     * Built while the sealed parent is being constructed, so remoteStringRepository must already
     * be usable before any subclass constructor finishes.
     */
    val translations = Translations()
}

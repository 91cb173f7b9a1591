/*
 * Models what the country options list screen can show: a loaded list with a search filter
 * function, a loading placeholder, or a generic error. Every state carries the same set of labels,
 * each translated through the inherited remoteStringRepository when the state is created.
 */
package com.ralnotra.presentation.countryoptionslist

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.countryoptionslist.models.CountryOptionsListItem
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class CountryOptionsListState : TranslationComponent(), RevolverState {
    /**
     * Built on every construction, so each new state repeats all nine lookups.
     */
    val translations = Translations()

    inner class Translations {
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
        val searchCancelButtonLabel = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)
        val headerTitle = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PHONENUMBER_FIELD_COUNTRY_LIST_TITLE)
        val searchFieldHintText = remoteStringRepository.translate(PhraseKeys.MARKETPICKER_SEARCH_FIELD_HINT)
        val clearButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_CLEAR)
        val searchNoResultTitle = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PHONENUMBER_FIELD_COUNTRY_LIST_EMPTY_TITLE)
        val searchNoResultMessage = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PHONENUMBER_FIELD_COUNTRY_LIST_EMPTY_BODY)
        val searchFieldAccessibility = remoteStringRepository.translate(PhraseKeys.ACCESSIBILITY_LABEL_SEARCH_FIELD)
        val searchButtonContentDescription = remoteStringRepository.translate(PhraseKeys.MARKETPICKER_SEARCH_DESCRIPTION_BUTTON)
    }

    /**
     * Equality also compares getFilteredCountries as a function object, not just the country list.
     */
    data class CountryOptionsList(
        val countries: List<CountryOptionsListItem>,
        val getFilteredCountries: (String) -> List<CountryOptionsListItem>,
    ) : CountryOptionsListState()

    /**
     * Not a data class, so two Loading instances are never equal.
     */
    class Loading : CountryOptionsListState()

    data class GenericError(
        val errorState: CommonErrorState,
    ) : CountryOptionsListState()
}

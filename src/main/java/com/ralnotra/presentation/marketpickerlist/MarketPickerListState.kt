/*
 * Models the market picker screen as one of three states: loading, a generic error wrapping a
 * CommonErrorState, or a loaded market list. Every state also carries a set of screen labels,
 * resolved through remoteStringRepository from TranslationComponent.
 */
package com.ralnotra.presentation.marketpickerlist

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.marketpickerlist.models.MarketPickerListItem
import com.telnevel.revolver.RevolverState

sealed class MarketPickerListState : TranslationComponent(), RevolverState {
	class Loading : MarketPickerListState()
	data class GenericError(val errorState: CommonErrorState) : MarketPickerListState()
	/**
	 * markets holds the full list, while getFilteredMarkets maps a search string to a list,
	 * leaving filtering to whoever builds the state. Because this is a data class, equality also
	 * compares the function value, which for lambdas is by identity.
	 */
	data class MarketList(
		val markets: List<MarketPickerListItem>,
		val getFilteredMarkets: (String) -> List<MarketPickerListItem>
	) : MarketPickerListState()

	/**
	 * Set when any subclass is constructed, so all labels are resolved once per state object
	 * rather than on each read.
	 */
	val translations = Translations()

	/**
	 * Declared inner so its initializers can reach remoteStringRepository on the enclosing state.
	 */
	inner class Translations {
		val screenLabel: String = remoteStringRepository.translate(PhraseKeys.MARKETPICKER_REGION_TITLE)
		val searchCancelButtonLabel: String = remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)
		val searchFieldAccessibilityLabel: String =
			remoteStringRepository.translate(PhraseKeys.MARKETPICKER_SEARCH_FIELD_ACCESSIBILITY_LABEL)
		val searchFieldHintText: String = remoteStringRepository.translate(PhraseKeys.MARKETPICKER_SEARCH_FIELD_HINT)
		val searchButtonContentDescription: String =
			remoteStringRepository.translate(PhraseKeys.MARKETPICKER_SEARCH_DESCRIPTION_BUTTON)
		val searchNoResultTitle: String =
			remoteStringRepository.translate(PhraseKeys.MARKETPICKER_SEARCH_NORESULT_FOUND_LABEL)
		val searchNoResultMessage: String =
			remoteStringRepository.translate(PhraseKeys.MARKETPICKER_SEARCH_NORESULT_FOUND_DESCRIPTION)
		val clearButtonContentDescription: String = remoteStringRepository.translate(PhraseKeys.SHARED_CLEAR)
		val navigationButtonContentDescription: String = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
		val searchFieldAccessibility: String =
			remoteStringRepository.translate(PhraseKeys.ACCESSIBILITY_LABEL_SEARCH_FIELD)
	}
}

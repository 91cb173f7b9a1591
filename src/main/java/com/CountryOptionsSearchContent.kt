/*
 * Renders the full-width search field for the country options list. The caller supplies the query
 * text, the editable field state and the focus requester. The screen state supplies only the
 * translated strings. It is declared as an invoke on AnimatedVisibilityScope, so it can only be
 * called inside an animated-visibility content block.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import com.ralnotra.compose.ui.figmacomponents.SearchVersion
import com.ralnotra.compose.ui.figmacomponents.SearchView
import com.ralnotra.presentation.countryoptionslist.CountryOptionsListState

class CountryOptionsSearchContent(
    val searchQuery: String,
    val searchState: MutableState<TextFieldValue>,
    val countryOptionsListState: CountryOptionsListState.CountryOptionsList,
    val focusRequester: FocusRequester
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // The arguments are positional. Three translation strings fill the clear-button
        // description, hint and accessibility slots. The remaining slots get FULL_WIDTH, false and
        // two nulls, so the argument order must match SearchView's parameters exactly.
        SearchView(
            searchQuery,
            Modifier,
            SearchVersion.FULL_WIDTH,
            false,
            searchState,
            countryOptionsListState.translations.clearButtonContentDescription,
            null,
            countryOptionsListState.translations.searchFieldHintText,
            null,
            focusRequester,
            countryOptionsListState.translations.searchFieldAccessibility
        )
    }
}

/*
 * Draws the trailing control of a search bar row. While searchVisible is true it shows a cancel
 * text link that calls onSearchTermChange. Otherwise it shows a round search-icon button, and
 * pressing it sets searchVisible to true. That state change recomposes the row into the link.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.figmacomponents.TextLink
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSecondary
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize
import com.ralnotra.presentation.countryoptionslist.CountryOptionsListState

@Composable
fun RowScope.SearchBarRowContent(
    searchTerm: String,
    countryOptionsList: CountryOptionsListState.CountryOptionsList,
    searchVisible: MutableState<Boolean>,
    onSearchTermChange: () -> Unit,
) {
    if (searchVisible.value == true) {
        TextLink(
            text = searchTerm,
            textContent = countryOptionsList.translations.searchCancelButtonLabel,
            onClick = remember { { onSearchTermChange() } },
        )
    } else {
        RoundIconButtonSecondary(
            text = searchTerm,
            size = RoundIconButtonSize.MEDIUM,
            expandedSize = RoundIconButtonSize.LARGE,
            modifier = Modifier
                .align(Alignment.CenterVertically),
            contentDescription =
            countryOptionsList.translations.searchButtonContentDescription,
            onClick = remember {
                {
                    searchVisible.value = true
                }
            },
        ) {
            // The icon has no description because the button already supplies one.
            Icon(imageVector = Icons.Default.Search, contentDescription = null)
        }
    }
}

/*
 * Shows a round secondary search button in a row, but only while the restaurant finder is in its
 * Map state. In any other state nothing is drawn. Clicks go through singleClick around a
 * SearchButtonAction bound to the view model. The accessibility label comes from the current
 * state's translations.
 */
package com

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralnotra.compose.feature.restaurant.`ComposableSingletons$RestaurantFinderScreenKt`
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSecondary
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize
import com.ralnotra.compose.ui.utils.extensions.singleClick
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderState
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderViewModel

@Composable
fun RowScope.RestaurantFinderSearchBarContent(
    uiState: MutableState<RestaurantFinderState>,
    viewModel: RestaurantFinderViewModel,
    navController: String
) {

    // Reading uiState.value here makes a state change recompose this content, which adds or
    // removes the button.
    if (uiState.value is RestaurantFinderState.Map) {
        // The button is centred vertically in the row and uses a medium filler inside a large
        // button. navController is passed as iconFiller. remember(viewModel) keeps one
        // SearchButtonAction until the view model changes, so recompositions reuse the same click
        // handler.
        RoundIconButtonSecondary(
            modifier = Modifier.align(Alignment.CenterVertically),
            iconFiller = navController,
            fillerSize = RoundIconButtonSize.MEDIUM,
            buttonSize = RoundIconButtonSize.LARGE,
            onClick = singleClick(remember(viewModel) { SearchButtonAction(viewModel) }),
            accessibilityText = uiState.value.translations.searchButtonAccessibilityText,
            content = `ComposableSingletons$RestaurantFinderScreenKt`.`lambda$1235426356`
        )
    }
}

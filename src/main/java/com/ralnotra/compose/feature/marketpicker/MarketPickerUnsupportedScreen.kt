/*
 * Shows the screen for an unsupported market, driven by the view model's state flow. On first
 * composition it sets the tab bar visibility, sends ViewAppeared with the params string, and then
 * copies each state emission into a local Compose state. A navigation bar at the top pops the back
 * stack. Below it, the content follows the current state: either a headline with an illustration
 * and a button that emits GetMarketAppPressed, or a common error screen.
 */
package com.ralnotra.compose.feature.marketpicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.ralnotra.presentation.marketpickerunsupported.MarketPickerUnsupportedEvent
import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.figmacomponents.HeadlineWithWideIllustration
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.presentation.marketpickerunsupported.MarketPickerUnsupportedState
import com.ralnotra.presentation.marketpickerunsupported.MarketPickerUnsupportedViewModel
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
internal fun MarketPickerUnsupportedScreen(
    viewModel: MarketPickerUnsupportedViewModel,
    navController: NavController,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    navigationButton: NavigationButton,
    params: String
) {
    // Name of the enclosing function, used as id prefix for the screen's elements
    val idPath = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Seeded with the view model's current value so the first frame already draws real state
    // before the collector below starts; remember keeps this holder across recompositions.
    val state = remember { mutableStateOf(viewModel.state.value) }

    // The constant key runs this block once per entry into composition, not on recomposition, and
    // leaving composition cancels it, which also stops the collection.
    LaunchedEffect(key1 = true) {
        tabBarDelegate.showTabBar.value = showTabBar
        viewModel.emit(MarketPickerUnsupportedEvent.ViewAppeared(params))
        // collect suspends while the flow is collected, so a step placed after it here would not
        // run during collection; the tab bar and event steps must stay above it.
        viewModel.state.collect { state.value = it }
    }

    ConstraintLayout(modifier = Modifier
        .fillMaxSize()
        .background(Colors.backgroundSecondary())) {

        // These references let the children position against each other: the bar is tied to the
        // parent top and each content branch to the bar's bottom.
        val (navBar, content) = createRefs()
        NavigationBar(
            idPath = idPath,
            modifier = Modifier
                .background(Colors.backgroundSecondary())
                .constrainAs(navBar) { top.linkTo(parent.top) },
            navigationButtonType = navigationButton,
            onClick = { navController.popBackStack() },
        )

        when (val value = state.value) {
            is MarketPickerUnsupportedState.UnSupportedMarket -> {
                ConstraintLayout(
                    modifier = Modifier.constrainAs(content) {
                        top.linkTo(navBar.bottom)
                    }
                ) {
                    val (headline, button) = createRefs()
                    HeadlineWithWideIllustration(
                        idPath,
                        Modifier.constrainAs(headline) { top.linkTo(parent.top) },
                        {
                            // The test tag is idPath plus a suffix, so when idPath falls back to
                            // the empty string the tag is just "_illustration".
                            Image(
                                painter = painterResource(id = R.drawable.market_unsupported_illustration),
                                contentDescription = null,
                                modifier = Modifier.testTag("${idPath}_illustration")
                            )
                        },
                        state.value.translations.unsupportedtitle,
                        topLine = state.value.translations.unsupportedDescription
                    )
                    // Linked to the headline's bottom, so the button moves down as the headline
                    // and description text grow.
                    ButtonContainer(
                        idPath,
                        state.value.translations.unsupportedButton,
                        onPrimaryClick = { viewModel.emit(MarketPickerUnsupportedEvent.GetMarketAppPressed) },
                        modifier = Modifier.constrainAs(button) { top.linkTo(headline.bottom) }
                    )
                }
            }
            is MarketPickerUnsupportedState.GenericError -> {
                // Retry re-sends ViewAppeared with the same params rather than a separate retry
                // event, so the view model repeats its initial load.
                CommonErrorScreen(
                    idPath,
                    modifier = Modifier.constrainAs(content) {
                        top.linkTo(navBar.bottom)
                    },
                    state = (state.value as MarketPickerUnsupportedState.GenericError).errorState,
                    clickAction = { viewModel.emit(MarketPickerUnsupportedEvent.ViewAppeared(params)) }
                )
            }
        }
    }
}

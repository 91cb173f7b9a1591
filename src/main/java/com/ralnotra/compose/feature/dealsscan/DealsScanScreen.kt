/*
 * Renders the deals loyalty-card scan screen. A navigation bar is pinned to the top, and below it
 * sits an error view, a full-screen loader or the loaded content, chosen by the view model's
 * current state. On first composition a launched effect sets tab bar visibility, sends a
 * ViewAppeared event carrying params, then copies every state the view model emits into local
 * Compose state. The error view's retry sends that same ViewAppeared event. While the loaded state
 * is shown, screen brightness is raised, and it is reset when that branch leaves composition.
 */
package com.ralnotra.compose.feature.dealsscan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController

import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.extensions.getActivity
import com.ralnotra.compose.ui.utils.extensions.setBrightness
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardState
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardViewModel

import shared.ui.delegates.TabBarDelegate
import shared.utils.LocalEdgeToEdgeController
import shared.utils.simplifyMethodName

/**
 * Deals Scan.
 *
 * @param navController from navigation host.
 * @param viewModel backing view model.
 * @param selectedMarketAndLanguage market and language selection helper
 * @param tabBarDelegate tab bar delegate
 */
@Composable
internal fun DealsScanScreen(navController: NavController,
                    viewModel: DealsScanLoyaltyCardViewModel,
                    selectedMarketAndLanguage: SelectedMarketAndLanguage,
                    tabBarDelegate: TabBarDelegate,
                    showTabBar: Boolean,
                    navigationButton: NavigationButton,
                    params: String
) {

    // Name of the enclosing composable, used as the id path of the child components
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""

    // Seeded with the view model's current state so the first frame draws before collection
    // starts; the collect in the effect below keeps it current.
    val viewState = remember { mutableStateOf(viewModel.state.value) }

    val context = LocalContext.current

    val activity = context.getActivity()

    val edgeToEdgeController = LocalEdgeToEdgeController.current

    // Keyed on the activity, so the block runs again, re-sending ViewAppeared, only if the
    // activity changes. Because collect suspends for the life of the effect, the tab bar and event
    // steps must come before it.
    LaunchedEffect(activity) {
        tabBarDelegate.showTabBar.value = showTabBar
        viewModel.emit(DealsScanLoyaltyCardEvent.ViewAppeared(params))
        // This call does not return while the effect is active, so any statement placed after it
        // would never run.
        viewModel.state.collect { viewState.value = it }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(Colors.backgroundSecondary())
    ) {
        // All three state branches constrain the same content reference, which works because only
        // one branch is composed at a time.
        val (navigationBar, content) = createRefs()

        // The bar reads translations through the base state type, so its title and button
        // description update whenever the state changes.
        NavigationBar(
            idPath,
            Modifier.constrainAs(navigationBar) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            navigationButton,
            { navController.popBackStack() },
            viewState.value.translations.navigationButtonContentDescription,
            viewState.value.translations.title
        )

        // Each branch casts viewState.value again because Kotlin cannot smart-cast a read through
        // MutableState.
        when (viewState.value) {

            is DealsScanLoyaltyCardState.GenericError -> {
                val genericValue = viewState.value as DealsScanLoyaltyCardState.GenericError
                CommonErrorScreen(
                    idPath,
                    Modifier.constrainAs(content) {
                        top.linkTo(navigationBar.bottom)
                        bottom.linkTo(parent.bottom)
                        // Makes the content fill exactly the space from the bar's bottom to the
                        // parent's bottom.
                        height = Dimension.fillToConstraints
                    },
                    genericValue.errorState,
                    { viewModel.emit(DealsScanLoyaltyCardEvent.ViewAppeared(params)) }
                )
            }

            is DealsScanLoyaltyCardState.Loading -> {
                FullScreenLoader(
                    idPath,
                    Modifier.constrainAs(content) {
                        top.linkTo(navigationBar.bottom)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    }
                )
            }

            is DealsScanLoyaltyCardState.Loaded -> {
                val loadedValue = viewState.value as DealsScanLoyaltyCardState.Loaded

                // Raise the screen brightness while the card is shown and restore it afterwards
                DisposableEffect(Unit) {
                    context.setBrightness(true)
                    onDispose { context.setBrightness(false) }
                }

                // Receives the view model itself, so the content can send its own events.
                DealsScanContent(
                    idPath,
                    Modifier.constrainAs(content) {
                        top.linkTo(navigationBar.bottom)
                        bottom.linkTo(parent.bottom)
                        height = Dimension.fillToConstraints
                    },
                    viewModel,
                    loadedValue,
                    selectedMarketAndLanguage,
                    params
                )
            }
        }
    }
}

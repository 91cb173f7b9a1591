/*
 * Shows a deals screen: a navigation bar at the top, and below it a loader, a grid of deal cards
 * or an error screen, depending on the view model's current state. On first composition, an effect
 * sets the tab bar's visibility, sends ViewAppeared with params to the view model, then copies
 * each new state into a remembered holder, which recomposes the screen. The grid helper builds a
 * one- or two-column lazy grid. It adds an empty full-width row before one DealCard per deal, and
 * each card click sends DealPressed back to the view model.
 */
package com.ralnotra.compose.feature.deals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.ralnotra.presentation.dealsstackedlist.DealsStackedListEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmacomponents.DealCard
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.toDealLabelData
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.lottie.toLottieOverlayAnimationVariant
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.extensions.isLandscape
import com.ralnotra.presentation.dealsstackedlist.DealsStackedListState
import com.ralnotra.presentation.dealsstackedlist.DealsStackedListViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

@Composable
fun DealsStackedListScreen(
    viewModel: DealsStackedListViewModel,
    navController: NavController,
    tabBarDelegate: TabBarDelegate,
    isHamburgerMenuVisible: Boolean,
    navigationButton: NavigationButton,
    params: String,
) {
    // Derived from the name of the enclosing function
    val idPath = object {}.javaClass.enclosingMethod?.name?.let(::simplifyMethodName) ?: ""
    // Seeded with the view model's current value so the first frame has a state before the effect
    // below runs. The holder is then updated from the view model's state.
    val stateFlowLifecycleAware = remember {
        mutableStateOf(viewModel.state.value)
    }
    val state = stateFlowLifecycleAware.value

    // The constant key means this effect runs once for as long as the screen stays in composition.
    // Collection comes last because code after collect runs only when collection ends.
    LaunchedEffect(true) {
        tabBarDelegate.showTabBar.value = isHamburgerMenuVisible
        viewModel.emit(DealsStackedListEvent.ViewAppeared(params))
        viewModel.state.collect { stateFlowLifecycleAware.value = it }
    }

    Column(
        modifier =
        Modifier
            .background(Colors.backgroundSecondary())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The bar sits outside the state switch, so loading, content and error states all keep the
        // back action, which pops the navigation stack.
        NavigationBar(
            idPath = idPath,
            modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            navigationButtonType = navigationButton,
            onClick = {
                navController.navigateUp()
            },
        )

        // Each state subtype maps to a single body. The content branch gets the already-cast
        // state, so the helper only ever sees the list variant.
        when (state) {
            is DealsStackedListState.Loading -> FullScreenLoader(
                idPath = idPath,
            )

            is DealsStackedListState.DealsStackedList -> DealsStackedListScreenContent(
                idPath = idPath,
                dealsStackedListViewModel = viewModel,
                dealsStackedListState = state,
            )

            is DealsStackedListState.GenericError -> {
                // Keyed on viewModel and params, so the same lambda survives recompositions. Retry
                // re-sends the same ViewAppeared event that the first appearance sent.
                val onTryAgainClick = remember(viewModel, params) {
                    {
                        viewModel.emit(DealsStackedListEvent.ViewAppeared(params))
                    }
                }
                CommonErrorScreen(
                    idPath = idPath,
                    modifier = Modifier.fillMaxSize(),
                    state = state.errorState,
                    clickAction = onTryAgainClick,
                )
            }
        }
    }
}

/**
 * Lays the deals out in a full-size grid whose column count follows orientation.
 */
@Composable
private fun DealsStackedListScreenContent(
    idPath: String,
    dealsStackedListViewModel: DealsStackedListViewModel,
    dealsStackedListState: DealsStackedListState.DealsStackedList,
) {
    // Landscape gives 2 fixed columns and portrait gives 1. The negative spacing makes each row
    // start 24dp before the previous one ends, so adjacent cards overlap vertically.
    LazyVerticalGrid(
        columns =
        when (isLandscape()) {
            true -> GridCells.Fixed(
                count = 2,
            )

            false -> GridCells.Fixed(
                count = 1,
            )
        },
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy((-24).dp),
        content = remember(idPath, dealsStackedListViewModel, dealsStackedListState) {
            {
                // The content lambda is remembered on its three inputs, so the grid gets a new one
                // only when one of them changes. The grid scope receiver is passed on explicitly
                // as this.
                dealsListSection(
                    idPath = idPath,
                    viewModel = dealsStackedListViewModel,
                    lazyGridScope = this,
                    state = dealsStackedListState,
                )
            }
        },
    )
}

/**
 * Takes the grid scope as an ordinary parameter and adds items to it in order: an empty leading
 * item, then one card per deal.
 */
inline fun dealsListSection(
    idPath: String,
    viewModel: DealsStackedListViewModel,
    lazyGridScope: LazyGridScope,
    state: DealsStackedListState.DealsStackedList,
) {
    // Spanning maxCurrentLineSpan fills the whole current line, for example both columns in
    // landscape, so the first deal always starts a fresh row.
    lazyGridScope.item(
        span = {
            GridItemSpan(maxCurrentLineSpan)
        },
    ) {
    }

    // Each deal's optional animation overlay and label are converted only when present. A null
    // stackCount falls back to 1.
    lazyGridScope.items(state.deals) { item ->
        DealCard(
            idPath = idPath,
            modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = SpatialSystem.xxlarge.value.dp, vertical = 0.dp),
            imageUrl = item.image,
            lottieAnimationVariant = item.animationOverlay?.toLottieOverlayAnimationVariant(),
            title = item.title,
            imageDescription = item.imageDescription,
            shouldTintBackground = item.shouldTintBackground,
            onClick = remember(viewModel, item) {
                {
                    // The whole deal item goes to the view model, and the click handler is rebuilt
                    // only when viewModel or item changes.
                    viewModel.emit(DealsStackedListEvent.DealPressed(item))
                }
            },
            overlayMessage = item.overlayMessage,
            dealLabelData = item.label?.toDealLabelData(),
            stackCount = item.stackCount ?: 1,
            expirationText = item.expirationText,
        )
    }
}

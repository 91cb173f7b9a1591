/*
 * Renders a two-column list of rewards whose content comes entirely from a view model's state
 * flow; the screen itself only sends events back. RewardsListScreen copies each new state into
 * local Compose state, draws a navigation bar, and then shows a loader, an error screen with
 * retry, or the loaded grid. The loaded grid stacks a full-width filter pill row, an optional
 * no-deals card and up to two reward sections, each a header followed by cards. Pill taps, card
 * taps, cards coming into view, retry and the first appearance are all forwarded to the view model
 * as DealsRewardsListEvent values.
 */
package com.ralnotra.compose.feature.deals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListEvent
import com.ralnotra.compose.ui.components.CommonErrorScreen
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.DebugEntryContent
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.SectionHeader
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.Pill
import com.ralnotra.compose.ui.figmacomponents.RewardCard
import com.ralnotra.compose.ui.figmacomponents.RewardCardStatus
import com.ralnotra.compose.ui.figmacomponents.toDealLabelData
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.lottie.toLottieOverlayAnimationVariant
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.extensions.isLandscape
import com.ralnotra.compose.ui.utils.extensions.singleClick
import com.ralnotra.presentation.deals.models.DealsFilter
import com.ralnotra.presentation.deals.models.DealsRewardCard
import com.ralnotra.presentation.deals.models.DealsStatus
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListState
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.ui.delegates.TabBarDelegate
import shared.utils.simplifyMethodName

/**
 * Top-level screen: params is sent with ViewAppeared both when the screen first appears and on
 * each retry from the error screen, so both requests carry the same argument.
 */
@Composable
fun RewardsListScreen(
    viewModel: DealsRewardsListViewModel,
    navController: NavController,
    tabBarDelegate: TabBarDelegate,
    showTabBar: Boolean,
    navigationButton: NavigationButton,
    params: String
) {
    // Id prefix derived from the name of the enclosing composable
    val idPath = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Seeded from the flow's current value so the first frame already matches the view model,
    // before the effect below starts collecting; remember keeps it across recompositions.
    var state by remember { mutableStateOf(viewModel.state.value) }
    val translations = state.translations
    // Runs once while this screen stays in composition and is cancelled when it leaves. The tab
    // bar is set before the view appearance is sent.
    // collect never returns, so it must stay last: any statement after it would never run.
    LaunchedEffect(true) {
        tabBarDelegate.showTabBar.value = showTabBar
        // The same ViewAppeared event is reused by the error screen's retry action.
        viewModel.emit(DealsRewardsListEvent.ViewAppeared(params))
        viewModel.state.collect { newState ->
            state = newState
        }
    }
    // The navigation bar sits on top; the branch chosen by state fills the space below it.
    Column(
        modifier = Modifier
            .background(Colors.backgroundSecondary())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The up button pops the back stack, and the title shows totalPoints only in the Loaded
        // state; while loading or on error it is an empty string.
        NavigationBar(
            idPath = idPath,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            navigationButtonType = navigationButton,
            onClick = { navController.navigateUp() },
            content = {
                Headline3(
                    idPath = idPath,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = (state as? DealsRewardsListState.Loaded)?.totalPoints ?: "",
                )
            },
        )
        // Binding state to s gives a stable local that Kotlin can smart-cast, which the delegated
        // var itself does not allow, so each branch can read its subtype's fields.
        when (val s = state) {
            is DealsRewardsListState.Loading -> FullScreenLoader(idPath)
            is DealsRewardsListState.GenericError -> CommonErrorScreen(
                idPath = idPath,
                modifier = Modifier.fillMaxSize(),
                state = s.errorState,
                clickAction = remember(viewModel, params) {
                    { viewModel.emit(DealsRewardsListEvent.ViewAppeared(params)) }
                }
            )

            is DealsRewardsListState.Loaded -> RewardsListScreenContent(idPath, viewModel, s)
        }
    }
}

/**
 * Builds the Loaded layout as a single lazy grid; section order in the grid follows the order of
 * the calls inside it.
 */
@Composable
private fun RewardsListScreenContent(
    idPath: String,
    viewModel: DealsRewardsListViewModel,
    state: DealsRewardsListState.Loaded,
) {
    // Read once per composition and passed down, where it decides whether a card takes one cell or
    // the whole row.
    val isLandscape: Boolean = isLandscape()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Full-width entries use maxLineSpan, which here is 2, to cover both columns.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(bottom = SpatialSystem.small.value.dp),
        ) {
            // The filter row is always the first grid item, even when there are no filters.
            filtersSection("$idPath.pills", state.filters, viewModel)
            // The no-deals card only appears when the state provides one, and it spans both
            // columns.
            state.noDealsCard?.let { noDealsCard ->
                item(span = { GridItemSpan(maxLineSpan) }) {
                    DebugEntryContent(idPath, noDealsCard.title, noDealsCard.description, true)
                }
            }
            // A section is left out whole, header included, when it is null or has no rewards.
            state.unburnedContent?.takeIf { it.rewards.isNotEmpty() }?.let { content ->
                item(span = { GridItemSpan(maxLineSpan) }) {
                    SectionHeader(
                        idPath = "$idPath/unusedRewards",
                        modifier = Modifier.fillMaxWidth().padding(
                            start = SpatialSystem.xxlarge.value.dp,
                            top = SpatialSystem.xxxlarge.value.dp,
                            end = SpatialSystem.xxlarge.value.dp,
                        ),
                        headline = content.title,
                        subtitle = content.description,
                    )
                }
                // Card indexes restart at 0 for each section, so the first row of each section
                // gets the larger top padding from rewardPadding.
                rewardsPortrait(idPath, content.rewards, viewModel, isLandscape)
            }
            state.rewardsContent?.takeIf { it.rewards.isNotEmpty() }?.let { content ->
                item(span = { GridItemSpan(maxLineSpan) }) {
                    SectionHeader(
                        idPath = "$idPath/rewards",
                        modifier = Modifier.fillMaxWidth().padding(
                            start = SpatialSystem.xxlarge.value.dp,
                            top = SpatialSystem.xxxlarge.value.dp,
                            end = SpatialSystem.xxlarge.value.dp,
                        ),
                        headline = content.title,
                    )
                }
                // Same card builder as the section above; only the header differs, as it has no
                // subtitle.
                rewardsPortrait(idPath, content.rewards, viewModel, isLandscape)
            }
        }
    }
}

/**
 * Adds one full-width grid item with a fixed key holding a horizontal row of filter pills.
 */
private fun LazyGridScope.filtersSection(
    idPrefix: String,
    filters: List<DealsFilter>,
    viewModel: DealsRewardsListViewModel,
) {
    item(key = "dealsFilters", span = { GridItemSpan(maxLineSpan) }) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                start = SpatialSystem.small.value.dp,
                end = SpatialSystem.small.value.dp,
                bottom = SpatialSystem.xlarge.value.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(SpatialSystem.small.value.dp)
        ) {
            // Pills are keyed by filter.id, so ids must be unique within the list, because lazy
            // layouts reject duplicate keys.
            itemsIndexed(
                items = filters,
                key = { _, filter -> filter.id },
            ) { i, filter ->
                Pill(
                    idPath = "$idPrefix/$i",
                    label = filter.name,
                    checked = filter.isEnabled,
                    onClick = remember(viewModel, filter) {
                        { viewModel.emit(DealsRewardsListEvent.FilterPressed(filter.id, !filter.isEnabled)) }
                    }
                )
            }
        }
    }
}

/**
 * Adds one grid item per card, with each tap and each view forwarded to the view model.
 */
private fun LazyGridScope.rewardsPortrait(
    idPrefix: String,
    cards: List<DealsRewardCard>,
    viewModel: DealsRewardsListViewModel,
    isLandscape: Boolean,
) {
    // No key: cards are identified by position (a reward may stand in both sections).
    itemsIndexed(
        items = cards,
        span = { _, _ -> GridItemSpan(if (isLandscape) maxLineSpan else 1) },
    ) { index, card ->
        RewardCard(
            idPath = idPrefix,
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(rewardPadding(index)),
            status = when (card.status) {
                // The when is used as an argument, so it must cover every DealsStatus; a new
                // status will not compile until it is mapped here.
                DealsStatus.Available -> RewardCardStatus.AVAILABLE
                DealsStatus.Unavailable -> RewardCardStatus.UNAVAILABLE_REWARD
                DealsStatus.ActivatedRestaurant -> RewardCardStatus.ACTIVATED_RESTAURANT
                DealsStatus.ActivatedMop -> RewardCardStatus.ACTIVATED_MOP
                DealsStatus.UnavailablePoints -> RewardCardStatus.UNAVAILABLE_NO_POINTS
            },
            statusText = card.overlayMessage,
            label = card.label?.toDealLabelData(),
            onClick = remember(viewModel, card) {
                {
                    // The whole card is passed with the event, not just its key.
                    viewModel.emit(DealsRewardsListEvent.RewardPressed(card))
                }
            }.singleClick(),
            image = card.image,
            imageDescription = card.imageDescription,
            overlayVariant = card.animationOverlay?.toLottieOverlayAnimationVariant(),
            pointsText = card.pointsText,
            title = card.title,
            locked = card.isLocked(),
            accessibilityPointsBadgeDescription = card.accessibilityPointsBadgeDescription,
            onViewed = remember(viewModel, card) {
                { viewModel.emit(DealsRewardsListEvent.RewardComesIntoView(card.offerKey)) }
            },
        )
    }
}

// Two cards per row: even indexes sit in the left column, the first row gets extra top space
private fun rewardPadding(index: Int): PaddingValues {
    // Worked example: index 0 gets start large, top xlarge, end small; index 3 gets start small,
    // top small, end large. Between the columns this leaves a gap of small plus small, and large
    // at the outer edges.
    val defaultPadding = SpatialSystem.small.value.dp
    return PaddingValues(
        start = if (index % 2 == 0) SpatialSystem.large.value.dp else defaultPadding,
        top = if (index < 2) SpatialSystem.xlarge.value.dp else defaultPadding,
        end = if (index % 2 == 0) defaultPadding else SpatialSystem.large.value.dp,
        bottom = defaultPadding,
    )
}

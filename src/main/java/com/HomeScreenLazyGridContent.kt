/*
 * Fills a lazy staggered grid with home screen sections from a loaded state, in a fixed
 * top-to-bottom order. Each optional section is added only when its data is present. Nearly every
 * item spans the full line, so only the news cards share rows. The action card content receives
 * expandedCardState, and the chip group receives selectedCardState.
 */
package com

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.MutableState
import com.ralnotra.compose.feature.home.`ComposableSingletons$HomeScreenKt`
import com.ralnotra.compose.feature.home.HomeScreenContentTypeLambda
import com.ralnotra.compose.feature.home.HomeScreenItemLambda
import com.ralnotra.compose.feature.home.HomeScreenNewsCardContentTypeLambda
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.presentation.home.HomeState
import com.ralnotra.presentation.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

class HomeScreenLazyGridContent(
    val homeState: HomeState.Loaded,
    val sourceScreen: String,
    val homeViewModel: HomeViewModel,
    val headerPaddingStart: Float,
    val headerPaddingEnd: Float,
    val expandedCardState: MutableState<String?>,
    val coroutineScope: CoroutineScope,
    val selectedCardState: MutableState<String?>,
) : (LazyStaggeredGridScope) -> Unit {
    /**
     * Items appear in the order they are added, so moving a call moves its section on screen.
     */
    override fun invoke(scope: LazyStaggeredGridScope) {
        val state = homeState

        // Unlike the other items, this header uses the default span rather than FullLine.
        if (state.headerComponent != null) {
            scope.item(content = HomeHeaderPointsContent(headerPaddingStart, headerPaddingEnd))
        }
        state.newsCardHero?.let { banner ->
            scope.item(
                key = null,
                span = StaggeredGridItemSpan.FullLine,
                content = ScreenContentLambda(17, banner, sourceScreen, homeViewModel),
            )
        }
        // Only this item is keyed, by the card's id, so the grid can keep its state tied to that
        // card when items above it change.
        state.actionCard?.let { item ->
            scope.item(
                key = item.id,
                span = StaggeredGridItemSpan.FullLine,
                content = ComposeScreenLambda(8, sourceScreen, item, homeViewModel, expandedCardState),
            )
        }
        val shortcuts = state.newsShortcutCards
        // Adds a header and a grid as two full-line items. Both receive 0 here, while the social
        // media pair below receives 1.
        if (isNotNullOrEmpty(shortcuts)) {
            scope.item(
                key = null,
                span = StaggeredGridItemSpan.FullLine,
                content = HomeSectionHeaderContent(sourceScreen, state, 0),
            )
            scope.item(
                key = null,
                span = StaggeredGridItemSpan.FullLine,
                content = HomeGridSectionContent(shortcuts, sourceScreen, homeViewModel, 0),
            )
        }
        val cards = state.newsCardCards
        // Adds one entry per card. Content type and span come from lambdas indexed into the list.
        val hasCards = cards.isNotEmpty()
        if (hasCards) {
            scope.items(
                count = cards.size,
                key = null,
                contentType = HomeScreenNewsCardContentTypeLambda(cards),
                span = HomeScreenContentTypeLambda(MapSceneLambda(7), cards),
                itemContent = HomeScreenItemLambda(cards, sourceScreen, homeViewModel),
            )
        }
        // Added unconditionally, between the news cards and the social media section.
        scope.item(
            key = null,
            span = StaggeredGridItemSpan.FullLine,
            content = `ComposableSingletons$HomeScreenKt`.`lambda$1446552421`,
        )
        val socialMedia = state.socialMediaCards
        // Checked only for null, so an empty list still adds both the header and the section.
        if (socialMedia != null) {
            scope.item(
                key = null,
                span = StaggeredGridItemSpan.FullLine,
                content = HomeSectionHeaderContent(sourceScreen, state, 1),
            )
            scope.item(
                key = null,
                span = StaggeredGridItemSpan.FullLine,
                content = HomeGridSectionContent(socialMedia, sourceScreen, homeViewModel, 1),
            )
        }
        // Always the last item, and the only one that receives the coroutine scope.
        scope.item(
            key = null,
            span = StaggeredGridItemSpan.FullLine,
            content = ChipGroupContentLambda(state, coroutineScope, homeViewModel, sourceScreen, selectedCardState, 2),
        )
    }
}

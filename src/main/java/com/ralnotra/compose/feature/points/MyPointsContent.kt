/*
 * Builds the scrollable my-points screen from a DealsMyPointsState.MyPoints snapshot. State fields
 * become lazy list items, and user actions become DealsMyPointsEvent emissions on the view model.
 * Beyond the remembered scroll position and callback lambdas, the content holds no state of its
 * own. A path built from idPath and this function's own name is passed to most children as their
 * idPath. History rows come from PointsHistoryListItemContent, which indexes the same
 * pointsHistoryItems list whose size sets the row count.
 */
package com.ralnotra.compose.feature.points

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp

import com.PathJoiner
import com.ralnotra.compose.ui.components.text.Headline1
import com.ralnotra.compose.ui.components.text.TextSmallRegular
import com.ralnotra.compose.ui.figmacomponents.Banner
import com.ralnotra.compose.ui.figmacomponents.EmptyState
import com.ralnotra.compose.ui.figmacomponents.InfoBox
import com.ralnotra.compose.ui.figmacomponents.SectionHeader
import com.ralnotra.compose.ui.utils.extensions.toIcon
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.utils.extensions.MymDrawable
import com.ralnotra.compose.ui.utils.extensions.MymVariant
import com.ralnotra.compose.ui.utils.extensions.blockFocus
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsEvent
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsState
import com.ralnotra.presentation.dealsmypoints.DealsMyPointsViewModel

import shared.utils.simplifyMethodName

/**
 * isAutodetect is only forwarded to blockFocus on the history header and the rewards box.
 * selectedMarketAndLanguage only picks the rewards drawable.
 */
@Composable
fun MyPointsContent(
    idPath: String,
    modifier: Modifier = Modifier,
    state: DealsMyPointsState.MyPoints,
    viewModel: DealsMyPointsViewModel,
    selectedMarketAndLanguage: SelectedMarketAndLanguage,
    isAutodetect: Boolean = false
) {
    // Name of the enclosing composable, appended to the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // composableName falls back to an empty string when no enclosing method is found, and that
    // empty value is still joined onto idPath.
    val fullPath = PathJoiner.join(idPath, "/", composableName)
    // rememberLazyListState keeps the scroll position across recompositions of this composable.
    LazyColumn(
        modifier = modifier,
        state = rememberLazyListState(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Items in display order: optional warning banner, total points, validity, then the empty
        // item or the history header with its rows, and the rewards footer last.
        state.pointsWarningBanner?.let { banner ->
            item {
                // The dismiss callback is remembered per viewModel and banner. While both stay the
                // same, Banner gets the identical lambda instance. A new banner value gets a new
                // lambda that emits PointsWarningBannerComesIntoView carrying that banner.
                Banner(
                    idPath = fullPath,
                    fullScreen = true,
                    text = banner.pointsWarning.text,
                    iconUrl = banner.pointsWarning.accessibilityIconDescription,
                    compose = { banner.pointsWarning.type.toIcon() },
                    onDismissBanner = remember(viewModel, banner) {
                        { viewModel.emit(DealsMyPointsEvent.PointsWarningBannerComesIntoView(banner)) }
                    },
                )
            }
        }
        item {
            Headline1(
                idPath = fullPath,
                modifier = Modifier.fillMaxWidth().padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.xxlarge.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                ),
                text = state.totalPointsText,
            )
        }
        // The top padding is small here, against xxlarge on the headline above, so the validity
        // line sits close under the total.
        item {
            TextSmallRegular(
                idPath = fullPath,
                text = state.pointsValidDurationText,
                modifier = Modifier.fillMaxWidth().padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.small.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                ),
            )
        }
        // The flag alone picks the branch. When it is false and pointsHistoryItems is empty, the
        // history header is still shown, with zero rows beneath it.
        if (state.displayPointsEmpty) {
            item {
                EmptyState(
                    idPath = idPath,
                    modifier = Modifier.fillMaxWidth().padding(top = SpatialSystem.xxlarge.value.dp),
                    title = state.translations.pointsEmptyHeader,
                    text = state.translations.pointsEmptyText,
                )
            }
        } else {
            item {
                // linkText is null unless showViewAllButton is set. All three callbacks are
                // remembered on viewModel, so recomposing with the same view model reuses the same
                // lambdas.
                SectionHeader(
                    idPath = fullPath,
                    modifier = Modifier.blockFocus(isAutodetect).fillMaxWidth().wrapContentHeight().padding(
                        start = SpatialSystem.xxlarge.value.dp,
                        top = 40.dp,
                        end = SpatialSystem.xxlarge.value.dp,
                    ),
                    headline = state.translations.pointsHistoryHeader,
                    iconContentDescription = state.translations.pointsHistoryHintDescription,
                    linkText = if (state.showViewAllButton) state.translations.viewAllButtonText else null,
                    linkAction = remember(viewModel) { { viewModel.emit(DealsMyPointsEvent.ViewAllPressed) } },
                    iconAction = remember(viewModel) { { viewModel.emit(DealsMyPointsEvent.PointHistoryHintPressed) } },
                )
            }
            // One rows object is made per composition of the list content, and items asks it for
            // each index. For example, three history items give indices 0, 1 and 2, each drawn as
            // a row plus divider. The receiver this inside the items lambda is the LazyItemScope
            // handed on to rows.
            val rows = PointsHistoryListItemContent(state.pointsHistoryItems, fullPath)
            items(state.pointsHistoryItems.size) { index -> rows(this, index) }
        }
        item {
            // The illustration is stripped of semantics, so accessibility skips it. Its category
            // is the market id, and its tag is the language code, which is null when no language
            // is set.
            InfoBox(
                idPath = fullPath,
                modifier = Modifier.blockFocus(isAutodetect).fillMaxWidth().wrapContentHeight()
                    .padding(SpatialSystem.xxlarge.value.dp),
                headline = state.translations.rewardBannerHeader,
                body = state.translations.rewardsBannerText,
                linkText = state.translations.rewardBannerLearnMoreText,
                content = {
                    Icons.MymDrawable(
                        idPath = idPath,
                        modifier = Modifier.width(64.dp).wrapContentHeight().clearAndSetSemantics { },
                        category = selectedMarketAndLanguage.marketId,
                        tag = selectedMarketAndLanguage.language?.languageCode,
                        variant = MymVariant.REWARDS,
                    )
                },
                onLinkClick = remember(viewModel) { { viewModel.emit(DealsMyPointsEvent.LearnMorePressed) } },
            )
        }
    }
}

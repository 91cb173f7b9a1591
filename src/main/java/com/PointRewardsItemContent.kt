/*
 * Draws one item of a lazy staggered grid on the deals screen: either a section header or a
 * carousel of point rewards. The constructor used fixes a variant, and the variant picks which of
 * the two is drawn. The two constructors take the same arguments in a different order, and that
 * order alone decides the variant. Both branches read the reward content and the translations, and
 * they send user actions to the view model as DealsEvent values. The item holds no state of its
 * own.
 */
package com

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.figmacomponents.RewardsCarousel
import com.ralnotra.compose.ui.figmacomponents.SectionHeader
import com.ralnotra.compose.ui.figmacomponents.toRewardsData
import com.ralnotra.presentation.deals.DealsEvent
import com.ralnotra.presentation.deals.DealsState
import com.ralnotra.presentation.deals.DealsViewModel
import com.ralnotra.presentation.deals.models.DealsPointRewardContent
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.rememberDebounceClick

public class PointRewardsItemContent {
    /**
     * A value of 0 draws the header and any other value draws the carousel. Only the constructors
     * set it, to 0 or 1.
     */
    val variant: Int
    val rewardContent: DealsPointRewardContent
    val deals: DealsState.Deals
    val identifier: String
    val viewModel: DealsViewModel

    // Carousel of the point rewards.
    constructor(rewardContent: DealsPointRewardContent, deals: DealsState.Deals, identifier: String, viewModel: DealsViewModel) {
        this.variant = 1
        this.rewardContent = rewardContent
        this.deals = deals
        this.identifier = identifier
        this.viewModel = viewModel
    }

    // Section header above the point rewards.
    constructor(identifier: String, rewardContent: DealsPointRewardContent, deals: DealsState.Deals, viewModel: DealsViewModel) {
        this.variant = 0
        this.identifier = identifier
        this.rewardContent = rewardContent
        this.deals = deals
        this.viewModel = viewModel
    }

    @Composable
    fun LazyStaggeredGridItemScope.Content() {
        when (variant) {
            0 -> {
                // Only start, top and end get spacing tokens here, so the header has no bottom
                // padding.
                val modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = SpatialSystem.xxlarge.value.dp,
                        top = SpatialSystem.xxxlarge.value.dp,
                        end = SpatialSystem.xxlarge.value.dp,
                    )
                val rewardsSectionTitle = rewardContent.rewardsSectionTitle
                val viewAllText = if (rewardContent.showViewAll) deals.translations.viewAllText else null
                // The header's view-all tap goes through rememberDebounceClick. The carousel's
                // view-all lambda below emits its event directly, without that wrapper.
                val onViewAllClick = rememberDebounceClick { viewModel.emit(DealsEvent.RewardsViewAllPressed) }
                SectionHeader(identifier, modifier, rewardsSectionTitle, null, null, viewAllText, onViewAllClick)
            }
            else -> {
                val modifier = Modifier
                    .padding(vertical = SpatialSystem.medium.value.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                // Each card is converted together with its position in the list, e.g. the third
                // card gets index 2, so a tap can be mapped back to its source card.
                val rewards = rewardContent.rewards.mapIndexed { index, card -> card.toRewardsData(index) }
                val viewAllText = if (rewardContent.showViewAll) deals.translations.viewAllText else null
                // On a press, the item's originalIndex finds the source card in
                // rewardContent.rewards, so the event carries that card and not the converted
                // data. Visibility events carry only the offerKey.
                RewardsCarousel(
                    identifier,
                    modifier,
                    viewAllText,
                    { viewModel.emit(DealsEvent.RewardsViewAllPressed) },
                    rewards,
                    { reward -> viewModel.emit(DealsEvent.RewardComesIntoView(reward.offerKey)) },
                    { reward -> viewModel.emit(DealsEvent.RewardPressed(rewardContent.rewards[reward.originalIndex])) },
                )
            }
        }
    }
}

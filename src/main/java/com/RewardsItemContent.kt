/*
 * Renders one lazy-grid item for a deals and rewards list, chosen by mode: either filter pills or
 * a rewards carousel. Both forms take the same title and reward cards and report user actions back
 * to the view model.
 */
package com

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.figmacomponents.Pills
import com.ralnotra.compose.ui.figmacomponents.RewardsCarousel
import com.ralnotra.compose.ui.figmacomponents.toRewardsData
import com.ralnotra.presentation.deals.models.DealsRewardCard
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListViewModel
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

class RewardsItemContent(
    private val title: String,
    private val rewards: List<DealsRewardCard>,
    private val viewModel: DealsRewardsListViewModel,
    private val mode: Int
) {
    @Composable
operator fun LazyGridItemScope.invoke() {
        // Any non-zero mode draws the pills, and the filter callback also receives the title and
        // the full rewards list.
        if (mode != 0) {
            Pills(
                title = title,
                onPillClick = { pill -> viewModel.onFilterSelected(pill, title, rewards) },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = SpatialSystem.medium.value.dp)
            )
            return
        }

        // Each card is converted with its list position. The click handler looks the card up again
        // by that index and ignores a click whose index falls outside the current list instead of
        // throwing.
        RewardsCarousel(
            title = title,
            rewards = rewards.mapIndexed { index, card -> card.toRewardsData(index) },
            onExpandClick = { viewModel.expandAllRewards() },
            onRewardClick = { reward ->
                val data = rewards.getOrNull(reward.index)
                if (data != null) {
                    viewModel.onRewardClick(data)
                }
            },
            modifier =
                Modifier
                    .padding(vertical = SpatialSystem.medium.value.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
        )
    }
}

/*
 * Suspend block, run with a lifecycle event, that reports the deals and rewards list as appeared,
 * tagged with its source, but only on ON_RESUME.
 */
package com

import androidx.lifecycle.Lifecycle
import com.ralnotra.presentation.c3dealsRewardsList.C3DealsRewardsListEvent
import com.ralnotra.presentation.c3dealsRewardsList.C3DealsRewardsListViewModel
import kotlinx.coroutines.CoroutineScope

class DealsRewardsViewAppearedLambda(
    val event: Lifecycle.Event,
    val viewModel: C3DealsRewardsListViewModel,
    val source: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every other event, including ON_START, does nothing.
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.emit(C3DealsRewardsListEvent.ViewAppeared(source))
        }
    }
}

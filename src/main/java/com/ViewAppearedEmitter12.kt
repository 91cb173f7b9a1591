/*
 * Wraps the view surface in a ViewAppeared event and emits it through the deals rewards list view
 * model.
 */
package com

import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListEvent
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListViewModel

suspend fun emitViewAppeared12(
    receiver: DealsRewardsListViewModel,
    viewSurface: String,
) {
    receiver.emit(
        DealsRewardsListEvent.ViewAppeared(viewSurface),
    )
}

/*
 * Suspending callback that runs with a coroutine scope. It reads the sheet controller's state, and
 * only when the sheet is hidden does it clear both the selected restaurant id and its details, in
 * one copy of the shared SheetState.
 */
package com

import androidx.compose.runtime.MutableState
import com.galsavik.order.location.SheetState
import kotlinx.coroutines.CoroutineScope
import shared.ui.components.BottomSheetController
import shared.ui.components.BottomSheetState

// Drops the shown restaurant details once the bottom sheet has been hidden.
internal class ClearRestaurantDetailsLambda(
    private val controller: BottomSheetController,
    private val state: MutableState<SheetState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (controller.state == BottomSheetState.HIDDEN) {
            // The write is skipped when the details are already null, so no new state value is
            // assigned.
            if (state.value.restaurantDetails != null) {
                state.value = state.value.copy(selectedRestaurantId = null, restaurantDetails = null)
            }
        }
    }
}

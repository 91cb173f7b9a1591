package com

import shared.ui.components.BottomSheetController
import shared.ui.components.BottomSheetState

class BottomSheetAnimationLambda(val controller: BottomSheetController, val state: BottomSheetState, val mode: Int) {
    // Every mode animates the controller to the target state.
    suspend fun run(): Unit {
        // Suspends until the controller's animation to state returns.
        controller.animateTo(state);
    }
}

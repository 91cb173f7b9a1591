/*
 * Announces the pickup location's confirm-button error to accessibility services, clearing focus
 * first; a null or empty error does nothing.
 */
package com

import android.view.View
import androidx.compose.ui.focus.FocusManager
import com.ralnotra.compose.ui.utils.extensions.announceErrorForAccessibility
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputState
import kotlinx.coroutines.android.awaitFrame

private suspend fun OrderPickupLocationInputState.OrderPickupLocation.announceOrderPickupError(
    focusManager: FocusManager,
    view: View
) {
    if (confirmButtonError.isNotNullOrEmpty()) {
        focusManager.clearFocus()
        // Waiting one frame makes the announcement come after the frame that applies the cleared
        // focus.
        awaitFrame()
        view.announceErrorForAccessibility(confirmButtonError)
    }
}

/*
 * A suspending function object that, when the error state holds text, clears focus, waits one
 * frame and then announces that text for accessibility. The scope argument is not used.
 */
package com

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.ralnotra.compose.ui.utils.extensions.announceErrorForAccessibility
import com.ralnotra.core.utils.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame

class ClearFocusAndAnnounceError(
    private val focusManager: FocusManager,
    private val view: View,
    private val errorState: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (errorState.value.isNotNullOrEmpty()) {
            focusManager.clearFocus()
            // errorState is read again after this wait, so the announcement uses whatever text the
            // state holds once the frame arrives.
            awaitFrame()
            view.announceErrorForAccessibility(errorState.value)
        }
    }
}

/*
 * When the edit-profile state carries an error banner, scrolls to the top, clears focus, waits a
 * frame and then requests focus on the given requester. With no banner it does nothing.
 */
package com

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

import com.ralnotra.presentation.profile.ProfileState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame

class ErrorBannerFocusLambda(
    val profile: ProfileState.EditProfile,
    val scrollState: ScrollState,
    val focusManager: FocusManager,
    val focusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val errorBanner = profile.errorBanner
        if (errorBanner != null) {
            // scrollTo suspends until the jump to offset 0 is done, so focus is cleared only after
            // the scroll.
            scrollState.scrollTo(0)
            focusManager.clearFocus()
            // Focus is requested again one frame later.
            awaitFrame()
            focusRequester.requestFocus()
        }
    }
}

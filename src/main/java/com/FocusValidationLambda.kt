package com

import androidx.compose.ui.focus.FocusRequester
import com.ralnotra.presentation.changepassword.ChangePasswordState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * After a short delay, moves focus to the first password field that fails validation.
 */
suspend fun CoroutineScope.focusFirstInvalidPassword(
    password: ChangePasswordState.ChangePassword,
    validateCurrentPasswordFocusRequester: FocusRequester,
    validateNewPasswordFocusRequester: FocusRequester
) {
    delay(100L)
    // The current password is checked first; the new password field gets focus only when the
    // current one is valid, and nothing is focused when both are valid.
    if (!password.isCurrentPasswordValid) {
        validateCurrentPasswordFocusRequester.requestFocus()
    } else if (!password.isNewPasswordValid) {
        validateNewPasswordFocusRequester.requestFocus()
    }
}

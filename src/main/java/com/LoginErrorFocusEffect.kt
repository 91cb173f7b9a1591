/*
 * Applies a login state to the screen: copies any banner error text into the shared
 * hiddenBannerError state, then focuses the first invalid field.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.ralnotra.presentation.login.LoginState

suspend fun LoginErrorFocusEffect(
    loginState: LoginState.Login,
    focusEmail: FocusRequester,
    focusPassword: FocusRequester,
    hiddenBannerError: MutableState<String?>
) {
    val bannerError = loginState.errorBanner
    // A null banner leaves the previous hidden text in place rather than clearing it.
    if (bannerError != null) {
        hiddenBannerError.value = bannerError.text
    }
    // Email is checked first, so at most one field gets focus.
    if (!loginState.isEmailValid) {
        focusEmail.requestFocus()
    } else if (!loginState.isPasswordValid) {
        focusPassword.requestFocus()
    }
}

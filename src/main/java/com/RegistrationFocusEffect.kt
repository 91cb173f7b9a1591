/*
 * Requests focus on the first invalid registration field, checking email before password. When
 * both fields are valid, no focus is requested.
 */
package com

import androidx.compose.ui.focus.FocusRequester
import com.ralnotra.presentation.registration.RegistrationState

public class RegistrationFocusEffect(
  private val registrationFields: RegistrationState.RegistrationFields,
  private val emailFocusRequester: FocusRequester,
  private val passwordFocusRequester: FocusRequester
) {
  public suspend operator fun invoke() {
    if (!registrationFields.isEmailValid) {
      emailFocusRequester.requestFocus()
    } else if (!registrationFields.isPasswordValid) {
      passwordFocusRequester.requestFocus()
    }
  }
}

package com

import androidx.compose.runtime.MutableState

public class PasswordInputChangeLambda(
  private val passwordState: MutableState<String?>
) {
  /**
   * Writes the new text to the password state, as the screen's state setter does.
   */
  public operator fun invoke(password: String) {
    passwordState.value = password
  }
}

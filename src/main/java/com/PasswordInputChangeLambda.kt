package com

import androidx.compose.runtime.MutableState
import com.ralnotra.compose.feature.changepassword.ChangePasswordScreenKt

public class PasswordInputChangeLambda(
  private val `$passwordState`: MutableState<String?>
) {
  /**
   * Passes the new text, together with the password state, to the screen's handler.
   */
  public operator fun invoke(it: String) {
    ChangePasswordScreenKt.`_access$ChangePasswordScreenContent$lambda$5`(`$passwordState`, it)
  }
}

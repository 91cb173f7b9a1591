/*
 * Adapts a Login event call into DealsViewModel.onLogin with the same emitter.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

class LoginHandler(private val receiver: DealsViewModel) {
  suspend operator fun invoke(login: DealsEvent.Login, emitter: Emitter) =
      receiver.onLogin(login, emitter)
}

/*
 * Exposes C3RegistrationViewModel.onErrorAlertDismissed, bound to one receiver, as a suspend
 * function of an ErrorAlertDismissed event and an Emitter.
 */
package com.ralnotra.presentation.c3registration

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

public class ErrorAlertDismissedReference(
  arity: Int,
  receiver: Any?,
  owner: Class<*>?,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
  suspend (C3RegistrationEvent.ErrorAlertDismissed, Emitter) -> Unit {
  /**
   * Delegates straight to the view model, so a receiver of another type fails with
   * ClassCastException.
   */
  public override suspend fun invoke(event: C3RegistrationEvent.ErrorAlertDismissed, emitter: Emitter):
      Unit = (receiver as C3RegistrationViewModel).onErrorAlertDismissed(event, emitter)
}

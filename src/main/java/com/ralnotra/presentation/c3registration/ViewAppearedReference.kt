/*
 * Exposes a bound C3RegistrationViewModel.onViewAppeared as a suspend function taking a
 * ViewAppeared event and an Emitter.
 */
package com.ralnotra.presentation.c3registration

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

public class ViewAppearedReference(
  arity: Int,
  receiver: Any?,
  owner: Class<*>?,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
  suspend (C3RegistrationEvent.ViewAppeared, Emitter) -> Unit {
  /**
   * A receiver that is not a C3RegistrationViewModel throws ClassCastException before the handler
   * runs.
   */
  public override suspend fun invoke(event: C3RegistrationEvent.ViewAppeared, emitter: Emitter): Unit =
    (receiver as C3RegistrationViewModel).onViewAppeared(event, emitter)
}

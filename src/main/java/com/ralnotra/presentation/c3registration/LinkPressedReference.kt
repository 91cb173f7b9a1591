/*
 * Wraps a bound reference to C3RegistrationViewModel.onLinkPressed as a suspend function taking a
 * LinkPressed event and an Emitter.
 */
package com.ralnotra.presentation.c3registration

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

public class LinkPressedReference(
  arity: Int,
  receiver: Any?,
  owner: Class<*>?,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
  suspend (C3RegistrationEvent.LinkPressed, Emitter) -> Unit {
  /**
   * The receiver must be a C3RegistrationViewModel. Each call forwards both arguments unchanged.
   */
  public override suspend fun invoke(event: C3RegistrationEvent.LinkPressed, emitter: Emitter): Unit =
    (receiver as C3RegistrationViewModel).onLinkPressed(event, emitter)
}

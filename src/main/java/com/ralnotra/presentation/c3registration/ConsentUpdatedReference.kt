/*
 * Turns a bound onConsentUpdated reference into a suspend handler that takes a ConsentUpdated
 * event and an Emitter.
 */
package com.ralnotra.presentation.c3registration

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

public class ConsentUpdatedReference(
  arity: Int,
  receiver: Any?,
  owner: Class<*>?,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
  suspend (C3RegistrationEvent.ConsentUpdated, Emitter) -> Unit {
  /**
   * Casts the stored receiver to C3RegistrationViewModel on every call; any other receiver throws
   * ClassCastException.
   */
  public override suspend fun invoke(event: C3RegistrationEvent.ConsentUpdated, emitter: Emitter): Unit =
    (receiver as C3RegistrationViewModel).onConsentUpdated(event, emitter)
}

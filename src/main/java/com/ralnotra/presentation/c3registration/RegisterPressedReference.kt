/*
 * Wraps a bound reference to C3RegistrationViewModel.onRegisterPressed as a suspend function of a
 * RegisterPressed event and an Emitter.
 */
package com.ralnotra.presentation.c3registration

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

public class RegisterPressedReference(
  arity: Int,
  receiver: Any?,
  owner: Class<*>?,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
  suspend (C3RegistrationEvent.RegisterPressed, Emitter) -> Unit {
  /**
   * Casts the stored receiver to C3RegistrationViewModel and forwards both arguments unchanged.
   */
  public override suspend fun invoke(event: C3RegistrationEvent.RegisterPressed, emitter: Emitter): Unit =
    (receiver as C3RegistrationViewModel).onRegisterPressed(event, emitter)
}

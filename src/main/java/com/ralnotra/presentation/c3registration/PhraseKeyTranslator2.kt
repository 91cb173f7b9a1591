/*
 * Makes a bound RemoteStringRepository.translate reference usable as a plain function that maps a
 * PhraseKey to a String.
 */
package com.ralnotra.presentation.c3registration

import com.ralnotra.core.PhraseKey
import com.ralnotra.core.RemoteStringRepository
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

public class PhraseKeyTranslator2(
  arity: Int,
  receiver: Any?,
  owner: Class<*>?,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<PhraseKey, Any?> {
  /**
   * Casts the receiver on every call; a receiver that is not a RemoteStringRepository throws
   * ClassCastException.
   */
  public override operator fun invoke(p1: PhraseKey): String = (receiver as RemoteStringRepository).translate(p1)
}

/*
 * Keeps the saved state of a suspended onRegisterPressed call, including three values beyond the
 * event and emitter. When resumed, it stores the result and calls the handler again with itself as
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.ralnotra.presentation.c3registration

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class RegisterPressedContinuation(
  public val viewModel: C3RegistrationViewModel,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  public var result: Any? = null

  public var label: Int

  public var event: Any? = null

  public var emitter: Emitter? = null

  /**
   * phoneWithCode, phoneNoCode and consents are typed Any? and keep their values across a
   * suspension.
   */
  public var phoneWithCode: Any? = null

  public var phoneNoCode: Any? = null

  public var consents: Any? = null

  init {
    this.label = 0
  }

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    this.result = `$result`.value
    // Sets the top bit and keeps the low bits: label 3 becomes 0x80000003.
    this.label = this.label or Integer.MIN_VALUE
    // Re-enter the handler; its saved state is read back from this continuation
    return (viewModel::onRegisterPressed as Function3<Any?, Any?, Continuation<Any?>, Any?>)
      .invoke(null, null, this)
  }
}

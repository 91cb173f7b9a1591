/*
 * Continuation frame for OnboardingRepositoryImpl.hasNoMandatorySlides. Resuming saves the
 * incoming Result, sets the sign bit of label and calls hasNoMandatorySlides again on repository
 * with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.onboarding.OnboardingRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class OnboardingRepositoryContinuation(@JvmField public val repository: OnboardingRepositoryImpl, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
  @JvmField
  public var result: Any? = null

  @JvmField
  public var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    this.label = (this.label or Int.MIN_VALUE)
    return (repository::hasNoMandatorySlides as (Continuation<Any?>) -> Any?)(this)
  }
}

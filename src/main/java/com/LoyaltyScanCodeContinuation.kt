/*
 * Coroutine state object for the suspending getLoyaltyScanCode call on a DealsRepositoryImpl. When
 * the awaited work finishes, invokeSuspend stores the outcome and calls that function again with
 * this object, so the function picks up from its saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.deals.DealsRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LoyaltyScanCodeContinuation(
   @JvmField val repository: DealsRepositoryImpl,
   completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
   /**
    * Holds a value kept across a suspension point of the resumed function.
    */
   @JvmField var savedValue: Any? = null
   @JvmField var result: Any? = null
   @JvmField var label: Int = 0

   @Suppress("UNCHECKED_CAST")
   @Throws(KmmException::class)
   public override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result;
      // Setting the sign bit marks the label so the re-entered function knows it is resuming with
      // this object, not starting a new call.
      this.label = this.label or Int.MIN_VALUE;
      // re-enters the suspend function with this continuation
      return (DealsRepositoryImpl::getLoyaltyScanCode as (DealsRepositoryImpl, Continuation<Any?>) -> Any?)(this.repository, this);
   }
}

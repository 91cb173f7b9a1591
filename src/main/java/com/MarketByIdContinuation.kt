/*
 * Coroutine state object for MarketRepositoryImpl.getMarketById. On resumption it records the
 * result, flags the label and calls that function again with itself, so the call resumes where it
 * stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.market.MarketRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MarketByIdContinuation(
   @JvmField val repository: MarketRepositoryImpl,
   completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
   /**
    * Holds the market id across a suspension; the re-entry below passes null in the argument's
    * place.
    */
   @JvmField var marketId: String? = null
   @JvmField var result: Any? = null
   @JvmField var label: Int = 0

   @Suppress("UNCHECKED_CAST")
   public override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result;
      // The sign bit marks this call as a resumption, so the function reads its state from this
      // object.
      this.label = this.label or Int.MIN_VALUE;
      // re-enters the suspend function with this continuation
      return (MarketRepositoryImpl::getMarketById as (MarketRepositoryImpl, String?, Continuation<Any?>) -> Any?)(this.repository, null, this);
   }
}

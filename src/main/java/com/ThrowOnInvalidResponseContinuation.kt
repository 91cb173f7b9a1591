/*
 * Coroutine state object for ktor's throwOnInvalidResponseBody. On resumption it records the
 * result, flags the label and calls the function again with itself, so it continues from its saved
 * point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.plugins.throwOnInvalidResponseBody
import io.ktor.utils.io.ByteReadChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ThrowOnInvalidResponseContinuation(
   completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
   @JvmField var savedValue: Any? = null
   /**
    * Keeps a ByteReadChannel across a suspension of the resumed function.
    */
   @JvmField var channel: ByteReadChannel? = null
   @JvmField var result: Any? = null
   @JvmField var label: Int = 0

   @Suppress("UNCHECKED_CAST")
   public override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result;
      // The sign bit tells the function it is resuming with this object rather than beginning a
      // new call.
      this.label = this.label or Int.MIN_VALUE;
      // re-enters the suspend function with this continuation
      return (::throwOnInvalidResponseBody as (Any?, Continuation<Any?>) -> Any?)(null, this);
   }
}

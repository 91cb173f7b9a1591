/*
 * Keeps the suspended state of PlexureDeviceTokenHandlerImpl.regenerateActivityToken: L$0 saves a
 * value across suspension, result holds the resumed outcome and label the resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.authentication.utils.PlexureDeviceTokenHandlerImpl

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of PlexureDeviceTokenHandlerImpl.regenerateActivityToken. */
public class RegenerateActivityTokenContinuation2(
  @JvmField public val tokenHandler: PlexureDeviceTokenHandlerImpl,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  @JvmField
  public var `L$0`: Any? = null

  @JvmField
  public var result: Any? = null

  @JvmField
  public var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    label = label or Int.MIN_VALUE
    // The method is called through a cast reference with a null first argument, and this
    // continuation tells it to continue rather than restart.
    return (tokenHandler::regenerateActivityToken as (Any?, Continuation<Any?>) -> Any?)(null, this)
  }
}

/*
 * Holds the suspended state of OffersPlugin.fetchRedeemedOffers. On resume it stores the outcome,
 * sets the sign bit of label and calls fetchRedeemedOffers again with this object, so that call
 * can carry on from the saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.core.errors.KmmException
import com.ralnotra.presentation.smartwebview.plugins.offers.OffersPlugin
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class OffersPluginContinuation(@JvmField public val plugin: OffersPlugin, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
  @JvmField
  public var result: Any? = null

  @JvmField
  public var label: Int = 0

  /**
   * Tells Java callers that resuming may throw KmmException out of fetchRedeemedOffers.
   */
  @Throws(KmmException::class)
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    this.label = (this.label or Int.MIN_VALUE)
    return (plugin::fetchRedeemedOffers as (Continuation<Any?>) -> Any?)(this)
  }
}

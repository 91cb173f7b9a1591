/*
 * Resumes a suspended DealsRepositoryImpl.getMatchingSizeableOffer call. invokeSuspend records the
 * incoming result, sets the sign bit of label, and calls the function again with this object as
 * continuation. savedValue and savedText are not read here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.deals.DealsRepositoryImpl
import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyRewardResponseItem

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MatchingSizeableOfferContinuation(
  @JvmField val repository: DealsRepositoryImpl,
  continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
  @JvmField var savedValue: Any? = null

  @JvmField var savedText: String? = null

  @JvmField var result: Any? = null

  @JvmField var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    this.label = this.label or Integer.MIN_VALUE
    // The suspending reference is cast to a plain two-argument function so that it can take an
    // explicit continuation, with null passed in place of the item.
    val getMatchingSizeableOffer: suspend (DealsLoyaltyRewardResponseItem) -> DealsLoyaltyRewardResponseItem? =
        repository::getMatchingSizeableOffer
    return (getMatchingSizeableOffer as (DealsLoyaltyRewardResponseItem?, Continuation<Any?>) -> Any?)
        .invoke(null, this)
  }
}

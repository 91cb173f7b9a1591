/*
 * Carries the suspension state of buildExpirationTimeBanner on the wrapped builder, with slots for
 * a deals item and an instant. Resuming stores the outcome in result, flags label and calls
 * buildExpirationTimeBanner again, passing this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DealsDetailsBuildContinuation(
    val builder: com.ralnotra.presentation.dealsdetails.utils.DealsDetailsBuilderImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    public var item: com.ralnotra.repository.deals.models.DealsDetailsItem? = null
    public var time: kotlin.time.Instant? = null
    public var result: Result<Any?> = Result.success(null)
    public var label: Int = 0
    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        this.label = this.label or Int.MIN_VALUE
        return (builder::buildExpirationTimeBanner as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}

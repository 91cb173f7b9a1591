/*
 * Resumes a suspended buildReadyToScanBanner call on a DealsDetailsBuilderImpl. invokeSuspend
 * stores the raw value held by the incoming Result and sets the sign bit of label. It then calls
 * the builder method again with a null argument and this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.dealsdetails.utils.DealsDetailsBuilderImpl
import com.ralnotra.repository.deals.models.DealsDetailsItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DealsDetailsBuilderContinuation(
    val builder: DealsDetailsBuilderImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Nothing in this class assigns item.
     */
    var item: DealsDetailsItem? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return (builder::buildReadyToScanBanner as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}

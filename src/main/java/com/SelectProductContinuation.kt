/*
 * Keeps the suspended state of PromotionProducts.selectProduct. result takes the value each resume
 * delivers, while choice, products and state hold values carried across suspension points. Each
 * resume re-enters selectProduct through owner with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.order.PromotionProductChoice
import app.gmal.mop.mcd.order.PromotionProducts
import app.gmal.mop.mcd.restaurantcatalog.Product
import com.ralnotra.core.errors.GmalMopException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SelectProductContinuation(
    val owner: PromotionProducts,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var choice: PromotionProductChoice? = null
    var products: PromotionProducts? = null
    var state: Any? = null
    var suspendState = 0

    /**
     * A GmalMopException thrown while selectProduct resumes propagates out of invokeSuspend.
     */
    @Throws(GmalMopException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flag the state machine as resumed before re-entering the suspend function.
        suspendState = suspendState or Integer.MIN_VALUE
        val selectProduct: suspend (Product, PromotionProductChoice) -> Unit = owner::selectProduct
        return (selectProduct as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}

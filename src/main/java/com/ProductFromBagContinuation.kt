/*
 * Continuation frame for the suspend productFromBag call on a restaurant catalog: on resume it
 * records the result, sets the label's sign bit and calls productFromBag again with a null
 * argument and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogImplementation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProductFromBagContinuation(
    @JvmField val catalog: RestaurantCatalogImplementation,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    /**
     * savedResult, savedBag and savedProduct hold state across suspension; invokeSuspend itself
     * writes only suspendResult and label.
     */
    @JvmField
    var savedResult: Any? = null

    @JvmField
    var savedBag: Any? = null

    @JvmField
    var savedProduct: Any? = null

    @JvmField
    var suspendResult: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        suspendResult = result
        label = label or Integer.MIN_VALUE
        return (catalog::productFromBag as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}

/*
 * Holds the state of a suspended refreshRestaurantCatalog call on the catalog: two saved slots,
 * the latest raw result and a label. Each resume stores the value, flags the label and calls
 * refreshRestaurantCatalog again with itself as the continuation. It returns what that call
 * returns, which may be the suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogImplementation
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RefreshCatalogContinuation(@JvmField val catalog: RestaurantCatalogImplementation,
								 continuation: Continuation<Any?>?) : ContinuationImpl(continuation)
{
	@JvmField var savedFirst: Any? = null
	@JvmField var savedSecond: Any? = null
	@JvmField var result: Any? = null
	@JvmField var label: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any?
	{
		this.result = result.value
		// Marks the call as a resumption of the suspended method.
		this.label = this.label or Int.MIN_VALUE
		return (this@RefreshCatalogContinuation.catalog::refreshRestaurantCatalog as (Continuation<Any?>) -> Any?)(this)
	}
}

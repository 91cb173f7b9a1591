/*
 * Keeps the state that a suspended fetchRestaurantMeta call on the repository needs across
 * suspension. On resume, invokeSuspend records the incoming result, flags label and re-enters
 * fetchRestaurantMeta with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.c3restaurantmenu.C3RestaurantMenuRepositoryImpl
import com.ralnotra.repository.c3restaurantmenu.models.CacheMetaKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MenuCacheContinuation(
    val repository: C3RestaurantMenuRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var savedValue: Any? = null
    var cacheMetaKey: CacheMetaKey? = null
    var savedData: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks this continuation as being resumed
        label = label or Int.MIN_VALUE
        // The first argument is always null, and passing this object lets the call see the result
        // and flagged label stored above.
        return (repository::fetchRestaurantMeta as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}

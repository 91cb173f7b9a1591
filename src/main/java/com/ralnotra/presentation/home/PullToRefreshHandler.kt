/*
 * Binds a HomeViewModel as receiver so that its PullToRefresh handling can be passed as a
 * three-argument suspend function value. It is built on AdaptedFunctionReference rather than
 * FunctionReferenceImpl.
 */
package com.ralnotra.presentation.home

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.AdaptedFunctionReference

class PullToRefreshHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) :
    AdaptedFunctionReference(
        arity,
        receiver,
        owner,
        name,
        signature,
        flags,
    ),
    Function3<HomeEvent.PullToRefresh, Emitter, Continuation<Any?>, Any?>,
    SuspendFunction {
    /**
     * Hands the event, Emitter and continuation to _access$_init_$onPullToRefresh and returns its
     * result as is. A non-HomeViewModel receiver fails the cast.
     */
    override fun invoke(refresh: HomeEvent.PullToRefresh, emitter: Emitter, continuation: Continuation<Any?>): Any? =
        HomeViewModel.`_access$_init_$onPullToRefresh`(receiver as HomeViewModel, refresh, emitter, continuation)
}

/*
 * Binds a HomeViewModel as receiver so that its MapsRestaurantSelected handling can be passed as a
 * three-argument suspend function value. It is built on AdaptedFunctionReference rather than
 * FunctionReferenceImpl.
 */
package com.ralnotra.presentation.home

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.AdaptedFunctionReference

class MapsRestaurantSelectedHandler(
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
    Function3<HomeEvent.MapsRestaurantSelected, Emitter, Continuation<Any?>, Any?>,
    SuspendFunction {
    /**
     * Hands the event, Emitter and continuation to _access$_init_$onMapsRestaurantSelected and
     * returns its result unchanged. A receiver that is not a HomeViewModel fails the cast.
     */
    override fun invoke(selected: HomeEvent.MapsRestaurantSelected, emitter: Emitter, continuation: Continuation<Any?>): Any? =
        HomeViewModel.`_access$_init_$onMapsRestaurantSelected`(receiver as HomeViewModel, selected, emitter, continuation)
}

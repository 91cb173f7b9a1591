/*
 * Wraps the edit-pickup-restaurant handler as a bound suspend reference taking the event and
 * emitter, with the continuation as a third parameter; SuspendFunction marks it as suspending for
 * the coroutine runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound suspend reference to the view model's onEditPickupRestaurantPressed handler.
class EditPickupRestaurantPressedReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function3<Any?, Any?, Any?, Any?>,
    SuspendFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val pressed = p1 as C3OrderFulfillmentRestaurantSelectionEvent.EditPickupRestaurantPressed
        val emitter = p2 as Emitter
        val continuation = p3 as Continuation<Any?>
        // The bound receiver must be the view model; any other receiver or argument type fails
        // with a cast exception.
        return (receiver as C3OrderFulfillmentRestaurantSelectionViewModel)
            .onEditPickupRestaurantPressed(pressed, emitter, continuation)
    }
}

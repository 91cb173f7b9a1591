/*
 * Binds MopViewModel.onUrlReceived to a view model and presents it as a suspend Function3, so a
 * UrlReceived event and the state Emitter can be passed to it.
 */
package com.ralnotra.presentation.mop

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class UrlReceivedHandler(
    arity: Int,
    owner: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, ownerClass, name, signature, flags),
    Function3<MopEvent.UrlReceived, Emitter<MopState, MopEvent>, Continuation<*>, Any>, SuspendFunction {

    /**
     * The url string travels inside the event unchanged.
     */
    override fun invoke(
        p1: MopEvent.UrlReceived,
        p2: Emitter<MopState, MopEvent>,
        p3: Continuation<*>,
    ): Any = MopViewModel.onUrlReceived(receiver as MopViewModel, p1, p2, p3)
}

/*
 * Binds MopViewModel.onInvoiceMethodSelectionRequired to one view model and exposes it as a
 * suspend Function3 over the event, the state Emitter and a Continuation.
 */
package com.ralnotra.presentation.mop

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class InvoiceMethodSelectionRequiredHandler(
    arity: Int,
    owner: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, ownerClass, name, signature, flags),
    Function3<MopEvent.InvoiceMethodSelectionRequired, Emitter<MopState, MopEvent>, Continuation<*>, Any>, SuspendFunction {

    /**
     * Passes the continuation through; under the suspend convention the Any result may be the
     * suspension marker instead of a value.
     */
    override fun invoke(
        p1: MopEvent.InvoiceMethodSelectionRequired,
        p2: Emitter<MopState, MopEvent>,
        p3: Continuation<*>,
    ): Any = MopViewModel.onInvoiceMethodSelectionRequired(receiver as MopViewModel, p1, p2, p3)

}

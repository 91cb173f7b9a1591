/*
 * Wraps MopViewModel.onViewAppeared as a suspend Function3 bound to one view model, so a
 * ViewAppeared event with its params string reaches that method along with the Emitter and
 * Continuation.
 */
package com.ralnotra.presentation.mop

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class ViewAppearedHandler(
    arity: Int,
    owner: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, ownerClass, name, signature, flags),
    Function3<MopEvent.ViewAppeared, Emitter<MopState, MopEvent>, Continuation<*>, Any>, SuspendFunction {

    /**
     * The cast fails unless the bound owner is a MopViewModel.
     */
    override fun invoke(
        p1: MopEvent.ViewAppeared,
        p2: Emitter<MopState, MopEvent>,
        p3: Continuation<*>
    ): Any = MopViewModel.onViewAppeared(receiver as MopViewModel, p1, p2, p3)
}

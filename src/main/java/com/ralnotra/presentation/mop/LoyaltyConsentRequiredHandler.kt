/*
 * Adapts MopViewModel.onLoyaltyConsentRequired into a callable object: the constructor records the
 * owner view model, and invoke forwards a LoyaltyConsentRequired event with its Emitter and
 * Continuation to that method.
 */
package com.ralnotra.presentation.mop

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class LoyaltyConsentRequiredHandler(
    arity: Int,
    owner: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, ownerClass, name, signature, flags),
    Function3<MopEvent.LoyaltyConsentRequired, Emitter<MopState, MopEvent>, Continuation<*>, Any>, SuspendFunction {

    /**
     * Receiver must be the MopViewModel given as owner, or the cast throws.
     */
    override fun invoke(
        p1: MopEvent.LoyaltyConsentRequired,
        p2: Emitter<MopState, MopEvent>,
        p3: Continuation<*>,
    ): Any = MopViewModel.onLoyaltyConsentRequired(receiver as MopViewModel, p1, p2, p3)

}

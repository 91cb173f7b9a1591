/*
 * Keeps the state of a suspended onViewAppeared call on the view model so the call can pick up
 * again when it resumes.
 */
package com.ralnotra.presentation.c3orderfulfillmentpodlocation

import com.ralnotra.core.navigation.models.Route
import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OnViewAppearedContinuation(
    val viewModel: C3OrderFulfillmentPodLocationViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * These fields keep the emitter, saved state and route params alive while the call is
     * suspended.
     */
    var emitter: Emitter<C3OrderFulfillmentPodLocationState>? = null
    var savedState: Any? = null
    var params: Route.C3OrderFulfillmentPodLocation.Params? = null

    var result: Any? = null

    /**
     * The top bit serves as the resume marker that invokeSuspend sets, and the other bits stay
     * free for the label value.
     */
    var resumeLabel: Int = 0

    // Flags the continuation as resumed and re-enters onViewAppeared with it.
    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        this.resumeLabel = resumeLabel or kotlin.Int.MIN_VALUE
        // Passes this object back in, so the fields stored here go with the re-entered call.
        return viewModel.onViewAppeared(null, null, this)
    }
}

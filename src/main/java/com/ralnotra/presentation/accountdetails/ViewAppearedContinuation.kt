/*
 * Carries the state of a suspended onViewAppeared call, with typed slots for AccountDetailsParams
 * and a RouteInstance besides the event, emitter, result and step label.
 */
package com.ralnotra.presentation.accountdetails

import com.ralnotra.core.navigation.models.AccountDetailsParams
import com.ralnotra.core.navigation.models.RouteInstance
import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ViewAppearedContinuation(
    val viewModel: AccountDetailsViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var event: Any? = null

    var emitter: Emitter? = null

    var params: AccountDetailsParams? = null

    var route: RouteInstance? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit and keeps the step in the low bits before onViewAppeared is re-entered
        // with null arguments and this object.
        this.label = label or Int.MIN_VALUE
        return viewModel.onViewAppeared(null, null, this)
    }

}

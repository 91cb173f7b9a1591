/*
 * When run as a coroutine block, reports a MasterCard scheme prerequisite result to the payment
 * host.
 */
package com

import app.gmal.mop.mcd.order.clientmodels.PreRequisiteActionResult
import app.gmal.mop.mcd.wallet.clientmodels.PreReqAction
import com.ralnotra.payment.domain.PaymentHostImpl
import kotlinx.coroutines.CoroutineScope

class SchemeSessionLambda(
    val host: PaymentHostImpl,
    val action: PreReqAction.MasterCardScheme
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused. The result carries only the session ID of the action's
     * session.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result = PreRequisiteActionResult.MasterCardScheme(
            action.session.sessionId
        )
        host.handlePrerequisiteResult(result)
    }
}

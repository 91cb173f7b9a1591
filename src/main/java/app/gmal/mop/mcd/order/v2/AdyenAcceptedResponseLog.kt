/*
 * Supplies a log message for a 202 result of submitting an Adyen action result, built only when
 * invoked.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.Accepted
import app.gmal.mop.mcd.order.Result
import app.gmal.mop.mcd.order.v2.api.ErrorResponse
import app.gmal.mop.mcd.order.v2.api.SubmitAdyenActionResultResponse

internal class AdyenAcceptedResponseLog(
    private val result: Result<SubmitAdyenActionResultResponse, ErrorResponse>
) : () -> String {

    /**
     * The cast to Accepted means any other result kind throws when invoked.
     */
    override fun invoke(): String = "202 response with message: " + (result as Accepted).data
}

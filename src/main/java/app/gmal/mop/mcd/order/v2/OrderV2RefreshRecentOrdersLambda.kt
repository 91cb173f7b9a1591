/*
 * Lazily produces a message describing a fetched recent-orders result; it takes no arguments.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.OrderErrorResponse
import app.gmal.mop.mcd.order.Result
import app.gmal.mop.mcd.order.Success
import app.gmal.mop.mcd.order.v2.api.OrdersResponse
import kotlin.jvm.internal.Lambda

class OrderV2RefreshRecentOrdersLambda(
    private val result: Result<OrdersResponse, OrderErrorResponse>
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // The result must be a Success or the cast throws on invocation. The data is appended
        // through its string form.
        return "Fetched orders with result " + (result as Success<*, *>).data
    }
}

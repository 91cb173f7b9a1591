/*
 * Builds log text with a create-order result's data only when invoked, and expects a Success
 * result.
 */
package app.gmal.mop.mcd.order

class OrderCreatedLogMessage(

    val result: Result<CreateOrderResponse, OrderErrorResponse>

) : () -> Any {

    override fun invoke(): Any {
        return "Created order with result " + (result as Success).data

    }
}

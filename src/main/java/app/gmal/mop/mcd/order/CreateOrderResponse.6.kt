package app.gmal.mop.mcd.order

import kotlinx.serialization.Serializable

@Serializable
class CreateOrderResponse(
    private val response: Response,
    private val status: Status
) {
    @Serializable
    class Response {
        @Serializable
        class OrderView {
            @Serializable
            enum class OrderStatus(val number: Int) {
                NA(0),
                New(1),
                CustomerSelected(2),
                Running(3),
                OnTotal(4),
                Completed(5),
                Voided(6),
                Saved(7),
                InDeliveryStatus(8),
                /**
                 * -1 lies outside the 0..8 codes, so Unknown marks an unmatched number.
                 */
                Unknown(-1);

                companion object {
                    // Looks up a status by its number; falls back to Unknown when none matches.
                    fun valueOf(number: Int): OrderStatus {
                        return values().find { it.number == number } ?: Unknown
                    }
                }
            }

            /**
             * storedPaymentId has a default, so JSON without it still decodes as null; other
             * fields are required.
             */
            @Serializable
            data class Payment(
                val transactionId: String,
                val transactionAmount: Double,
                val storedPaymentId: String? = null
            )

            @Serializable
            data class ProductionResponse(
                val displayOrderNumber: String,
                val pod: String
            )
        }
    }
}

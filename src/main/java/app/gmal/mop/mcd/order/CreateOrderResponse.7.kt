package app.gmal.mop.mcd.order

import app.gmal.mop.adyen.AdyenApiResponseObject
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable
class CreateOrderResponse {
    @Serializable
    class Response {
        /**
         * Fields without a default must be present in the payload or decoding fails. Absent lists
         * become empty and absent optional strings become null.
         */
        @Serializable
        class OrderView(
            val products: List<Product> = emptyList(),
            val confirmationNeeded: Boolean,
            val estimatedDeliveryTime: String? = null,
            val isEDTCalculationEnabled: Boolean,
            val isLargeOrder: Boolean,
            val isPaidOrder: Boolean,
            val languageName: String? = null,
            val marketId: String,
            val nickName: String? = null,
            val orderDate: String? = null,
            val orderNumber: String? = null,
            val orderPaymentId: String? = null,
            @Serializable(OrderStatusSerializer::class) val orderStatus: OrderStatus,
            val orderValue: Double,
            val payments: List<Payment> = emptyList(),
            val promotionListView: List<Promotion> = emptyList(),
            val storeId: String,
            val tenderType: Int,
            val totalDiscount: Double,
            val totalDue: Double,
            val totalEnergy: Double,
            val totalTax: Double,
            val totalValue: Double,
            val randomCode: String? = null,
            val barcode: String? = null,
            val checkInCode: String? = null,
            val estimatedDeliveryTimeInStoreLocalTime: String? = null,
            val cumulatedTaxInfo: List<CumulatedTaxInfo> = emptyList(),
            val productionResponse: ProductionResponse,
            val paperBagFee: String? = null
        ) {
            /** Reads and writes the order status as its numeric code. */
            object OrderStatusSerializer : KSerializer<OrderStatus> {
                /**
                 * Declared as a primitive int, so the format expects a JSON number here rather
                 * than an enum name.
                 */
                override val descriptor: SerialDescriptor =
                    PrimitiveSerialDescriptor("orderStatus", PrimitiveKind.INT)

                override fun deserialize(decoder: Decoder): OrderStatus {
                    // The numeric code is mapped back through the companion lookup; a round trip
                    // keeps the status only while valueOf accepts the number that serialize
                    // writes.
                    return OrderStatus.Companion.valueOf(decoder.decodeInt())
                }

                override fun serialize(encoder: Encoder, value: OrderStatus) {
                    encoder.encodeInt(value.number)
                }
            }
        }

        /**
         * adyen stays null when the response has no adyen object.
         */
        @Serializable
        data class ThreeDs2(
            val adyen: Adyen? = null,
        ){
            /**
             * All three default to null, so a reply carrying only one of identify, challenge or
             * redirect still decodes.
             */
            @Serializable
            data class Adyen(
                override val identify: Identify? = null,
                override val challenge: Challenge? = null,
                override val redirect: Redirect? = null
            ): AdyenApiResponseObject
        }
    }
}

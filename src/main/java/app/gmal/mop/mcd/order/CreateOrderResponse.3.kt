package app.gmal.mop.mcd.order

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable
class CreateOrderResponse(private val response: Response) {

    @Serializable
    class CheckInProperties(
        private  val salesChannel: Int,
        private  val viewName: String
    )

    /**
     * Only checkInCode is a field here. OrderView is a nested type, not a property of Response.
     */
    @Serializable
    class Response(private val checkInCode: String) {
        @Serializable
        class OrderView(
            private val products: List<Product>,
            private val confirmationNeeded: Boolean,
            private val estimatedDeliveryTime: String?,
            private val isEDTCalculationEnabled: Boolean,
            private val isLargeOrder: Boolean,
            private val isPaidOrder: Boolean,
            private val languageName: String?,
            private val marketId: String,
            private val nickName: String?,
            private val orderDate: String?,
            private val orderNumber: String?,
            private val orderPaymentId: String?,
            private val orderStatus: OrderStatus,
            private val orderValue: Double,
            private val payments: List<Payment>,
            private val promotionListView: List<Promotion>,
            private val storeId: String,
            private val tenderType: Int,
            private val totalDiscount: Double,
            private val totalDue: Double,
            private val totalEnergy: Double,
            private val totalTax: Double,
            private val totalValue: Double,
            private val randomCode: String?,
            private val barcode: String?,
            private val checkInCode: String?,
            private val estimatedDeliveryTimeInStoreLocalTime: String?,
            private val cumulatedTaxInfo: List<CumulatedTaxInfo>,
            private val productionResponse: ProductionResponse,
            private val paperBagFee: String?
        ) {
            enum class OrderStatus(val number: Int) {
                /**
                 * Each code is matched by its number, not by its position in the list. Constants
                 * can be reordered freely, but changing a number changes which status a code
                 * decodes to.
                 */
                NEW(0),
                ACCEPTED(1),
                DONE(2),
                COMPLETED(3),
                CANCELLED(4);

                companion object {
                    /**
                     * Throws NoSuchElementException when no constant has the given code, so an
                     * unknown status fails decoding instead of falling back to a default. This
                     * overload takes an Int and does not replace the generated valueOf(String).
                     */
                    fun valueOf(number: Int) = values().first { it.number == number }
                }
            }

            // Encodes the order status as its numeric code.
            object OrderStatusSerializer : KSerializer<OrderStatus> {
                /**
                 * Declared as a primitive INT, so the status is written as a bare number such as 2
                 * rather than as the name DONE.
                 */
                override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("orderStatus", PrimitiveKind.INT)

                /**
                 * Any code outside 0..4 throws here, through OrderStatus.valueOf.
                 */
                override fun deserialize(decoder: Decoder) = OrderStatus.Companion.valueOf(decoder.decodeInt())

                override fun serialize(encoder: Encoder, value: OrderStatus) {
                    encoder.encodeInt(value.number)
                }
            }

            /**
             * Recursive type: customizations, components, choices and choiceSolution are
             * themselves Products. Absent lists decode as empty and an absent choiceSolution as
             * null. quantity and validationErrorCode have no default, so input must carry them. An
             * absent orderItemType becomes Int.MIN_VALUE, which stays apart from a real code such
             * as 0.
             */
            @Serializable
            data class Product(
                override val productCode: Long,
                override val customizations: List<Product> = listOf(),
                override val components: List<Product> = listOf(),
                override val choices: List<Product> = listOf(),
                override val choiceSolution: Product? = null,
                override val quantity: Int,
                val promotionValues: PromotionValues? = null,
                override val orderItemType: Int = Int.MIN_VALUE,
                override val itemValues: List<ItemValue>? = null,
                override val validationErrorCode: Int,
                override val totalEnergy: Double = 0.0
            ) : OrderViewItem<Product, Product>, OrderViewItemChoice<Product, Product>,
                ValidatedOrderViewItem<Product, Product>{

                /**
                 * Every field has a default, so an empty object decodes to zeros and false.
                 */
                @Serializable
                class PromotionValues(
                    override val component: Int = 0,
                    override val freeComponent: Int = 0,
                    override val promoValue: Double = 0.0,
                    override val category: Int = 0,
                    override val energy: Int = 0,
                    override val isReplaceable: Boolean = false
                ) : OrderViewPromotionValues

                @Serializable
                class ItemValue(
                    override val key: Int,
                    override val value: Double
                ) : ValidatedOrderViewItem.ItemValue
            }

            /**
             * No field has a default, so each tax entry must carry all five.
             */
            @Serializable
            data class CumulatedTaxInfo(
                val taxId: Int,
                val taxRate: Double,
                val taxValue: Double,
                val taxBase: Double,
                val title: String
            )

            /**
             * An absent extrasCountLimit or itemsCountLimit becomes Int.MIN_VALUE, and an absent
             * energy becomes 0. Every other field is required.
             */
            @Serializable
            class Promotion(
                override val categoryId: Int,
                override val description: String,
                override val energy: Int = 0,
                override val extrasCountLimit: Int = Int.MIN_VALUE,
                override val isActiveCost: Boolean,
                override val itemsCountLimit: Int = Int.MIN_VALUE,
                override val itemsCountLimitBundle: Int,
                override val itemsSolution: Array<ProductSet>,
                override val limit: Int,
                override val promoCost: Double,
                override val promoId: Int,
                override val productCode: Long,
                override val quantity: Int,
                override val isBogo: Boolean
            ) : ValidatedOrderViewPromotion<Product, Product, Promotion.ProductSet>{

                /**
                 * itemsSolution nests ProductSets to any depth.
                 */
                @Serializable
                class ProductSet(
                    override val productCode: Long,
                    override val quantity: Int,
                    override val customizations: Array<Product>,
                    override val itemsSolution: Array<ProductSet>
                ) : OrderViewPromotionItemSet<Product, ProductSet, Product> {
                    @Serializable
                    class ItemValue(
                        override val key: Int,
                        override val value: Double
                    ) : ValidatedOrderViewItem.ItemValue
                }
            }

            /**
             * Written by hand because OrderView is not a data class and its fields are private. A
             * field added to the constructor shows here only if it is also appended, in
             * declaration order.
             */
            override fun toString() =
                buildString {
                    append("OrderView(products=").append(products)
                        .append(", confirmationNeeded=").append(confirmationNeeded)
                        .append(", estimatedDeliveryTime=").append(estimatedDeliveryTime)
                        .append(", isEDTCalculationEnabled=").append(isEDTCalculationEnabled)
                        .append(", isLargeOrder=").append(isLargeOrder)
                        .append(", isPaidOrder=").append(isPaidOrder)
                        .append(", languageName=").append(languageName)
                        .append(", marketId=").append(marketId)
                        .append(", nickName=").append(nickName)
                        .append(", orderDate=").append(orderDate)
                        .append(", orderNumber=").append(orderNumber)
                        .append(", orderPaymentId=").append(orderPaymentId)
                        .append(", orderStatus=").append(orderStatus)
                        .append(", orderValue=").append(orderValue)
                        .append(", payments=").append(payments)
                        .append(", promotionListView=").append(promotionListView)
                        .append(", storeId=").append(storeId)
                        .append(", tenderType=").append(tenderType)
                        .append(", totalDiscount=").append(totalDiscount)
                        .append(", totalDue=").append(totalDue)
                        .append(", totalEnergy=").append(totalEnergy)
                        .append(", totalTax=").append(totalTax)
                        .append(", totalValue=").append(totalValue)
                        .append(", randomCode=").append(randomCode)
                        .append(", barcode=").append(barcode)
                        .append(", checkInCode=").append(checkInCode)
                        .append(", estimatedDeliveryTimeInStoreLocalTime=").append(estimatedDeliveryTimeInStoreLocalTime)
                        .append(", cumulatedTaxInfo=").append(cumulatedTaxInfo)
                        .append(", productionResponse=").append(productionResponse)
                        .append(", paperBagFee=").append(paperBagFee)
                        .append(')')
                }

            /**
             * Holds no properties, so it encodes as an empty object.
             */
            @Serializable
            class Payment
            @Serializable

            class ProductionResponse
        }
    }
}

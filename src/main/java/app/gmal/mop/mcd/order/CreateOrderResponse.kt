/*
 * Models the JSON body returned when an order is created, as kotlinx.serialization classes nested
 * under one root. Decoding starts at CreateOrderResponse, whose Response branch carries the order
 * view, payment hints and Adyen 3-D Secure data, while Status carries the outcome code.
 * Constructor parameters with defaults may be absent from the JSON. Parameters without defaults
 * must be present, or decoding fails. OrderStatus is read through a custom serializer that maps
 * integers to enum entries, so an unknown status number stops decoding of the whole response.
 */
package app.gmal.mop.mcd.order

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.gmal.mop.adyen.AdyenApiResponseObject
import kotlinx.serialization.json.JsonNames

/**
 * Root of the decoded body: both response and status have no default, so a body missing either key
 * is rejected by the decoder.
 */
@Serializable
data class CreateOrderResponse(val response: Response, val status: Status) {
	/**
	 * Every property is nullable and defaults to null, so even an empty JSON object decodes into a
	 * Response with all fields unset.
	 */
	@Serializable
	data class Response(
		val orderView: OrderView? = null,
		val paymentDataId: String? = null,
		val paymentUrl: String? = null,
		val requireCVV: Boolean? = null,
		val requiresPassword: Boolean? = null,
		val mustUsePaymentUrlForCheckin: Boolean? = null,
		val threeDs2: ThreeDs2? = null,
		val checkInCode: String? = null
	) {
		/**
		 * Nested collections default to empty lists, but flags, totals, marketId, storeId,
		 * tenderType, orderStatus and productionResponse have no defaults and must appear in the
		 * JSON.
		 */
		@Serializable
		data class OrderView(
			val products: List<Product> = listOf(),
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
			@Serializable(with = OrderView.OrderStatusSerializer::class)
			val orderStatus: OrderStatus,
			val orderValue: Double,
			val payments: List<Payment> = listOf(),
			val promotionListView: List<Promotion> = listOf(),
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
			val cumulatedTaxInfo: List<CumulatedTaxInfo> = listOf(),
			val productionResponse: ProductionResponse,
			val paperBagFee: String? = null
		) {
			// Writes the order status as its number and reads it back through OrderStatus.Companion.valueOf
			object OrderStatusSerializer : KSerializer<OrderStatus> {
				/**
				 * Declares the status as a primitive INT, so formats expect a bare number rather
				 * than an object or string.
				 */
				override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("orderStatus", PrimitiveKind.INT)

				override fun serialize(encoder: Encoder, value: OrderStatus) {
					// Writes the enum's number, not its name; for example, CANCELLED is written as
					// 4.
					encoder.encodeInt(value.number)
				}

				override fun deserialize(decoder: Decoder): OrderStatus {
					// Reading 3 yields COMPLETED; a number with no matching entry makes valueOf
					// throw, which aborts decoding of the enclosing response.
					return OrderStatus.Companion.valueOf(decoder.decodeInt())
				}
			}

		
            /**
             * Each entry carries the integer the serializer writes and reads; the numbers are
             * distinct, so lookups by number are unambiguous.
             */
            enum class OrderStatus(val number: Int) {
                NEW(0),
                ACCEPTED(1),
                DONE(2),
                COMPLETED(3),
                CANCELLED(4);

                companion object {
                    /**
                     * Scans the entries in declaration order and returns the first whose number
                     * matches; first throws NoSuchElementException when none does. An explicit
                     * call through Companion, as the serializer makes, selects this Int overload
                     * rather than the enum's built-in valueOf(String).
                     */
                    fun valueOf(number: Int) = values().first { it.number == number }
                }
            }

            // Encodes the order status as its numeric code.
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
                 * All values default to zero or false, so a partial or empty promotionValues
                 * object still decodes.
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

                /**
                 * A key and numeric value pair; both are required, so an entry lacking either
                 * fails decoding.
                 */
                @Serializable
                class ItemValue(
                    override val key: Int,
                    override val value: Double
                ) : ValidatedOrderViewItem.ItemValue
            }

            /**
             * One tax line summarised across the order; every field, including title, is required.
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
             * A plain class holding Arrays, so equals and hashCode compare identity, and the
             * default toString prints no field values. extrasCountLimit and itemsCountLimit fall
             * back to Int.MIN_VALUE when absent, which callers can test for.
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
                 * Nested recursively through itemsSolution, so a set can contain further sets.
                 * Both arrays are required in the JSON, although an empty array is accepted.
                 */
                @Serializable
                class ProductSet(
                    override val productCode: Long,
                    override val quantity: Int,
                    override val customizations: Array<Product>,
                    override val itemsSolution: Array<ProductSet>
                ) : OrderViewPromotionItemSet<Product, ProductSet, Product> {
                    /**
                     * Has the same shape as Product.ItemValue, but is declared separately under
                     * the product set.
                     */
                    @Serializable
                    class ItemValue(
                        override val key: Int,
                        override val value: Double
                    ) : ValidatedOrderViewItem.ItemValue
                }
            }

            /**
             * Builds the text by hand from all thirty constructor properties in declaration order.
             * orderStatus appears by enum name, and Promotion, Payment and ProductionResponse
             * entries print with the JVM default form, because those classes define no toString.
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
             * Has no properties, so no payment data survives decoding. A non-empty object decodes
             * only if the Json instance ignores unknown keys.
             */
            @Serializable
            class Payment
            /**
             * Also has no properties, yet OrderView requires the productionResponse key to be
             * present, even as an empty object.
             */
            @Serializable

            class ProductionResponse
        
}
	
        /**
         * Declared in the class body rather than the constructor, so it is always null here unless
         * a subclass overrides it; Response is a data class and cannot be subclassed.
         */
        public open val orderViewAsync: OrderViewAsync? = null

        private var _isOrderViewUpdated: Boolean? = null
        private var _isVoucherRejected: Boolean? = null
        private var _isVoucherAccepted: Boolean? = null

        /**
         * Complete list of order data with all content.
         */
        @Serializable
        data class ThreeDs2(
            val adyen: Adyen? = null,
        ){
            /**
             * Implements the Adyen response contract with three optional branches. Callers check
             * which of identify, challenge or redirect is non-null to pick the next 3-D Secure
             * step.
             */
            @Serializable
            data class Adyen(
                override val identify: Identify? = null,
                override val challenge: Challenge? = null,
                override val redirect: Redirect? = null
            ): AdyenApiResponseObject {
                /**
                 * The fingerprint step: both the token and paymentData are required whenever an
                 * identify object is present.
                 */
                @Serializable
                data class Identify(
                    override val fingerprintToken: String,
                    override val paymentData: String,
                ) : AdyenApiResponseObject.Identify

                /**
                 * The challenge step: challengeToken and paymentData must both be supplied.
                 */
                @Serializable
                data class Challenge(
                    override val challengeToken: String,
                    override val paymentData: String,
                ) : AdyenApiResponseObject.Challenge

                /**
                 * The redirect step: all five strings are required, including the target url and
                 * the HTTP method to use.
                 */
                @Serializable
                data class Redirect(
                    override val method: String,
                    override val paymentData: String,
                    override val paymentMethodType: String,
                    override val type: String,
                    override val url: String,
                ) : AdyenApiResponseObject.Redirect
            
}
        }
    
}


    /**
     * Its properties are private, so they are set only through the constructor, but the generated
     * serializer still reads and writes them.
     */
    @Serializable
    class CheckInProperties(
        private  val salesChannel: Int,
        private  val viewName: String
    )

    /**
     * code and type are required and message may be omitted; together they describe the outcome
     * reported alongside the Response.
     */
    @Serializable
    data class Status (
        val code: Int,
        val type: String,
        val message: String? = null
    )

}

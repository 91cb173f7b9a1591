package app.gmal.mop.mcd.order

import com.f85
import com.g85
import com.i75
import com.n75
import com.t75
import com.u75
import com.zt4

@n75
data class CreateOrderResponse(val response: Response, val status: Status) {
	/**
	 * Every field is nullable and defaults to null, so callers must check each one before use.
	 */
	@n75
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
		 * The lists default to empty rather than null when they are left out.
		 */
		@n75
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
			@n75(with = OrderView.OrderStatusSerializer::class)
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
			object OrderStatusSerializer : i75<OrderStatus> {
				override val descriptor: u75 = zt4.r("orderStatus", t75.f)

				override fun serialize(encoder: g85, value: OrderStatus) {
					// Only the number is written, so serialize and deserialize stay symmetric as
					// long as valueOf maps every number back to the same status.
					encoder.x(value.number)
				}

				override fun deserialize(decoder: f85): OrderStatus {
					// Any number valueOf does not recognise is handled there; this serializer adds
					// no fallback of its own.
					return OrderStatus.Companion.valueOf(decoder.j())
				}
			}

		}
	}

}

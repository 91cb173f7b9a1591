package app.gmal.mop.mcd.order

import com.n75

@n75
class CreateOrderResponse {

    /**
     * Here checkInCode cannot be null, unlike the nullable OrderView.checkInCode.
     */
    @n75
    class Response(val checkInCode: String) {


        /**
         * Nested, not inner, so an OrderView keeps no reference to a Response. Absent lists become
         * empty and absent optional strings become null; every other field has no default and must
         * always be supplied.
         */
        @n75
        data class OrderView(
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
            val orderStatus: OrderStatus,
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
        )
    }


}

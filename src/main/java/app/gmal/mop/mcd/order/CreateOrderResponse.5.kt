package app.gmal.mop.mcd.order

import kotlinx.serialization.Serializable

/**
 * Contains contents of successful response of createOrder request
 */
@Serializable
public class CreateOrderResponse(
    /**
     * Contains response data
     */
    private val response: Response,
) {
    @Serializable
    public class Response {
        /**
         * Both views default to null, so kotlinx.serialization treats them as optional: a response
         * may carry either one, both or neither, and callers must check for null.
         */
        public open val orderView: OrderView? = null
        public open val orderViewAsync: OrderViewAsync? = null

        /**
         * With no SerialName, these decode from keys spelled with the leading underscore. Null
         * means the key was absent, which is distinct from false.
         */
        private var _isOrderViewUpdated: Boolean? = null
        private var _isVoucherRejected: Boolean? = null
        private var _isVoucherAccepted: Boolean? = null

        /**
         * Complete list of order data with all content.
         */
        @Serializable
        public class OrderView internal constructor(
            public val products: List<Product>,
        ) {
            /**
             * List of promos on offer.
             */
            @Serializable
            public data class Promotion internal constructor(
                override val id: Int,
                override val validationErrorCode: Int,
                override val name: String? = null,
                override val reservedOfferId: String? = null,
                override val type: Int,
                override val productSets: List<ProductSet> = emptyList(),
            ) : ValidatedOrderViewPromotion<Product, Product, ProductSet> {

                /**
                 * List of product sets.
                 */
                @Serializable
                public data class ProductSet internal constructor(
                    override val alias: String? = null,
                    override val quantity: Int? = null,
                    override val action: Int? = null,
                    override val products: List<Product> = emptyList(),
                ) : OrderViewPromotionProductSet<Product, Product>
            }
        }
    }
}

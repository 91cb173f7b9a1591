package app.gmal.mop.mcd.order

import kotlinx.serialization.Serializable

/**
 * The request nests OrderView, whose Product and Choice types refer to each other, so one value
 * carries a whole product tree; options is nullable but has no default value.
 */
@Serializable
data class CartValidationRequest(
    val orderView: OrderView,
    val options: List<String>?,
    val operationMode: Int
) {
    /**
     * Named integer values for operationMode; PickUpOnly = 1 is the only one defined here.
     */
    object OperationMode {
        const val PickUpOnly = 1
    }


    /**
     * products and promotionListView may be null, while the lists inside each Product are non-null
     * and have no defaults.
     */
    @Serializable
    data class OrderView(
        val clientInfo: ClientInfo,
        val storeId: String,
        val priceType: Int,
        val products: List<Product>?,
        val promotionListView: List<Promotion>?,
    ) {
        @Serializable
        data class ClientInfo(
            val device: Device,
        ) {
            @Serializable
            data class Device(
                val os: String,
                val osVersion: String,
                val deviceUniqueId: String,
            )
        }

        /**
         * customizations and components hold further Product values, so items nest to any depth as
         * nested JSON objects.
         */
        @Serializable
        data class Product(
            override val quantity: Int,
            override val productCode: Long,
            override val choices: List<Choice>,
            override val customizations: List<Product>,
            override val components: List<Product>,
        ) : OrderViewItem<Product, Choice>

        /**
         * choiceSolution is itself a full Product, which can hold its own choices.
         */
        @Serializable
        data class Choice(
            override val quantity: Int,
            override val productCode: Long,
            override val choiceSolution: Product,
        ) : OrderViewItemChoice<Product, Choice>

        /**
         * productSets defaults to an empty list, so the key may be missing when decoding.
         */
        @Serializable
        data class Promotion(
            override val id: Int,
            override val reservedOfferId: String,
            override val type: Int,
            override val productSets: List<ProductSet> = listOf(),
        ) : OrderViewPromotion<Product, Choice, Promotion.ProductSet> {
            /**
             * Every field has a default, so an empty JSON object decodes to null alias, quantity
             * and action with no products.
             */
            @Serializable
            data class ProductSet(
                override val alias: String? = null,
                override val quantity: Int? = null,
                override val action: Int? = null,
                override val products: List<Product> = listOf(),
            ) : OrderViewPromotionProductSet<Product, Choice>
        }
    }
}

package app.gmal.mop.mcd.order

import kotlinx.serialization.Serializable

/**
 * Declares no properties. It only groups the nested types and encodes as an empty object.
 */
@Serializable
class CreateOrderResponse {
    @Serializable
    class Response {
        @Serializable
        class OrderView {
            /**
             * No field has a default, so every key must be present when deserializing.
             * choiceSolution, promotionValues and itemValues may be null but not missing. Nested
             * items reuse Product, so a tree of any depth decodes with this one type.
             * promotionValues is private but still serialized.
             */
            @Serializable
            data class Product(
                override val productCode: Long,
                override val customizations: List<Product>,
                override val components: List<Product>,
                override val choices: List<Product>,
                override val choiceSolution: Product?,
                override val quantity: Int,
                private val promotionValues: PromotionValues?,
                override val orderItemType: Int,
                override val itemValues: List<ItemValue>?,
                override val validationErrorCode: Int,
                override val totalEnergy: Double
            ) : OrderViewItem<Product, Product>,
                OrderViewItemChoice<Product, Product>,
                ValidatedOrderViewItem<Product, Product> {
                // Only promotionId, originalPrice and discountAmount are required when deserializing.
                @Serializable
                data class PromotionValues(
                    val promotionId: Int,
                    val promotionAlias: String? = null,
                    val originalPrice: Double,
                    val discountAmount: Double,
                    val discountType: String? = null,
                    val actionName: String? = null,
                    val actionNewValue: String? = null,
                    val actionOldValue: String? = null,
                    val actionPriceFromCode: String? = null,
                    val originalProductCode: String? = null
                )
            }
        }
    }
}

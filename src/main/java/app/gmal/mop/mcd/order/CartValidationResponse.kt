/*
 * Models the JSON reply to a cart validation call as nested kotlinx.serialization data classes,
 * with no logic of their own. The top level pairs a Response payload with a Status. Response wraps
 * an OrderView holding the order totals, a tax breakdown, Product lines and Promotion entries, and
 * each Promotion reaches its products through ProductSets. A property with no default must appear
 * in the JSON or decoding fails, while a defaulted property takes its default when its key is
 * absent.
 */
package app.gmal.mop.mcd.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both response and status have no default, so a reply missing either key cannot be decoded.
 */
@Serializable
data class CartValidationResponse(
    val response: Response,
    val status: Status,
) {
    /**
     * An absent resultCode decodes as 1 and an absent barCode as null, but orderView is required.
     */
    @Serializable
    data class Response(
        val barCode: String? = null,
        val orderView: OrderView,
        val resultCode: Int = 1,
    ) {
        /**
         * Only the lists, the nullable strings and orderTotalRoundAdj may be missing, as the empty
         * list, null or 0.0; every other total, flag and id must be present.
         */
        @Serializable
        data class OrderView(
            val products: List<Product> = emptyList(),
            val confirmationNeeded: Boolean,
            val couponValue: Double,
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
            val orderStatus: Int,
            val orderValue: Double,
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
            val savings: String? = null,
            val cumulatedTaxInfo: List<CumulatedTaxInfo> = emptyList(),
            val orderTotalRoundAdj: Double = 0.0,
        ) {
            /**
             * All five fields are required, so one incomplete tax entry fails decoding of the
             * whole response.
             */
            @Serializable
            data class CumulatedTaxInfo(
                val taxId: Int,
                val taxRate: Double,
                val taxValue: Double,
                val taxBase: Double,
                val title: String,
            )

            /**
             * Product is recursive: customizations, components and choices are lists of Product
             * and choiceSolution is a single Product, so one line can carry a tree of nested
             * items. It uses itself for both type arguments of the three interfaces. With no
             * orderItemType key, the value is Int.MIN_VALUE.
             */
            @Serializable
            data class Product(
                override val validationErrorCode: Int,
                override val productCode: Long,
                override val customizations: List<Product> = emptyList(),
                override val components: List<Product> = emptyList(),
                override val choices: List<Product> = emptyList(),
                override val quantity: Int,
                override val orderItemType: Int = Int.MIN_VALUE,
                val unitPrice: Double = .0,
                val totalValue: Double = .0,
                override val totalEnergy: Double = .0,
                override val choiceSolution: Product? = null,
                override val itemValues: List<ItemValue>? = null,
                val itemPrice: ItemValue? = null,
                val promotion: ProductPromotion? = null,
            ) : OrderViewItem<Product, Product>,
                OrderViewItemChoice<Product, Product>,
                ValidatedOrderViewItem<Product, Product> {
                /**
                 * Only price is stored, and it comes in both as the itemPrice field and as entries
                 * of the nullable itemValues list.
                 */
                @Serializable
                data class ItemValue(
                    override val price: Double,
                ) : ValidatedOrderViewItem.ItemValue

                /**
                 * promotionId, originalPrice and discountAmount are required, and every action and
                 * alias field is an optional string.
                 */
                @Serializable
                data class ProductPromotion(
                    val promotionId: Int,
                    val originalPrice: Double,
                    val discountAmount: Double,
                    val promotionAlias: String? = null,
                    val discountType: String? = null,
                    val actionName: String? = null,
                    val actionNewValue: String? = null,
                    val actionOldValue: String? = null,
                    val actionPriceFromCode: String? = null,
                    val originalProductCode: String? = null,
                )
            }

            @Serializable
            data class Promotion(
                override val validationErrorCode: Int,
                override val id: Int,
                override val reservedOfferId: String? = null,
                val promotionXml: String? = null,
                override val type: Int,
                override val name: String? = null,
                @SerialName("isDiscountedPriceForSaleDiscount")
                val discountedPriceForSaleDiscount: Boolean,
                override val productSets: List<ProductSet> = emptyList(),
            ) : ValidatedOrderViewPromotion<Product, Product, ProductSet> {
                /**
                 * quantity and action are required Ints, while products defaults to an empty list
                 * of Product.
                 */
                @Serializable
                data class ProductSet(
                    override val alias: String? = null,
                    override val quantity: Int,
                    override val action: Int,
                    val originalProductCode: String? = null,
                    override val products: List<Product> = emptyList(),
                ) : OrderViewPromotionProductSet<Product, Product>
            }
        }
    }

    /**
     * Only message may be missing, and it becomes null.
     */
    @Serializable
    data class Status(
        val code: Int,
        val type: String,
        val message: String? = null,
    )
}

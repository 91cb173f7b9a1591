/*
 * Decodes a recent-orders reply with kotlinx.serialization into an envelope of orders plus a
 * status; products nest recursively through choices, components, customizations and
 * choiceSolution.
 */
package app.gmal.mop.mcd.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecentOrdersResponse(
    val response: Response,
    val status: Status
) {
    /**
     * A missing recentOrders key decodes as an empty list.
     */
    @Serializable
    data class Response(
        val recentOrders: List<RecentOrder> = emptyList()
    ) {
        /**
         * The JSON keys "data" and "orderDate" fill products and recentOrderDate.
         */
        @Serializable
        data class RecentOrder(
            val recentOrderId: String,
            @SerialName("data")
            val products: List<Product>,
            @SerialName("orderDate")
            val recentOrderDate: String
        ) {
            /**
             * Uses itself as both type arguments, so nested items share one shape; only
             * productCode and quantity are required.
             */
            @Serializable
            data class Product(
                override val productCode: Long,
                override val quantity: Int,
                override val choices: List<Product> = emptyList(),
                override val components: List<Product> = emptyList(),
                override val customizations: List<Product> = emptyList(),
                override val choiceSolution: Product? = null,
            ) : OrderViewItem<Product, Product>, OrderViewItemChoice<Product, Product>
        }
    }

    /**
     * A missing message decodes to null.
     */
    @Serializable
    data class Status(
        val code: Int,
        val type: String,
        val message: String? = null
    )
}

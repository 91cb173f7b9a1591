/*
 * Holds a past order's id, its date as a string and its products, and each product holds its items
 * and their customizations.
 */
package app.gmal.mop.mcd.order.internalmodels

data class RecentOrder(
    val recentOrderId: String,
    val recentOrderDate: String,
    val products: List<Product>
) {
    data class Product(
        val name: String,
        val imageUrl: String?,
        val imageAccessibilityString: String?,
        val thumbnailUrl: String?,
        val items: List<Item>,
        val productStatus: List<RecentOrderStatusType> = listOf()
    ) {
        data class Item(
            val name: String,
            val customization: List<String>,
            val isMain: Boolean = false,
            val itemStatus: List<RecentOrderStatusType> = listOf()
        )
    }
}

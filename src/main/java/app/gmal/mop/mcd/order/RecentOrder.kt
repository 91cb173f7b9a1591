/*
 * Holds a past order for display: its id and date, then each product with images and status flags,
 * and the items built from it, with the main one marked by isMain.
 */
package app.gmal.mop.mcd.order

data class RecentOrder(
    val recentOrderId: String,
    val recentOrderDate: String,
    val products: List<Product>,
) {
    /**
     * productStatus and itemStatus default to empty lists, which is what
     * RecentOrderProductsBuilder leaves them as.
     */
    data class Product(
        val name: String,
        val imageUrl: String?,
        val thumbnailUrl: String?,
        val items: List<Item>,
        val productStatus: List<RecentOrderStatusType> = emptyList()
    ) {
        data class Item(
            val name: String,
            val customization: List<String>,
            val isMain: Boolean = false,
            val itemStatus: List<RecentOrderStatusType> = emptyList()
        )
    }
}

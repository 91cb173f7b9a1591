/*
 * Extension factories that turn repository recent-order models into core RecentOrder models. The
 * display name and thumbnail come from the first product, and each product's items are flattened
 * into label strings.
 */
package com.ralnotra.presentation.c3recentorders.utils

import com.ralnotra.core.recentOrders.models.RecentOrder
import com.ralnotra.repository.order.models.RecentOrderItem
import com.ralnotra.repository.order.models.RecentOrderProduct

fun RecentOrder.Companion.from(item: RecentOrderItem): RecentOrder {
    val firstItemName = item.products.firstOrNull()?.name ?: ""
    // The name is the first product's name plus a count of the other products. Three products
    // headed by Burger give "Burger + 2 items", and one product gives "Burger". With no products
    // the count is -1, so the name falls back to the empty default.
    val name =
        when (val otherProductsCount = item.products.count() - 1) {
            in 1..Int.MAX_VALUE -> "$firstItemName + $otherProductsCount items"
            else -> firstItemName
        }

    return RecentOrder(
        orderId = item.orderId,
        name = name,
        thumbnailImage = item.products.firstOrNull()?.imageUrl ?: "",
        orderDate = item.orderDate,
        products = item.products.map { com.ralnotra.core.recentOrders.models.RecentOrderProduct.from(it) }
    )
}

fun com.ralnotra.core.recentOrders.models.RecentOrderProduct.Companion.from(
    product: RecentOrderProduct
): com.ralnotra.core.recentOrders.models.RecentOrderProduct {
    return com.ralnotra.core.recentOrders.models.RecentOrderProduct(
        productId = product.name,
        name = product.name,
        thumbnailUrl = product.thumbnailUrl,
        items = product.items.map {
            // An item Fries with customizations Large and No salt becomes "Fries (Large, No
            // salt)". With no customizations it stays "Fries".
            val modifications = it.customization.joinToString(", ")
            if (modifications.isNotEmpty()) {
                "${it.name} ($modifications)"
            } else it.name
        }
    )
}

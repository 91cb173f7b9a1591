/*
 * Extension factories turn repository recent-order records into core recent-order models. The
 * order factory builds a summary title and a thumbnail from the first product, then converts every
 * product with the product factory. The product factory flattens each item and its customizations
 * into one display string.
 */
package com.ralnotra.presentation.c3orderwall.utils

import com.ralnotra.core.recentOrders.models.RecentOrder
import com.ralnotra.repository.order.models.RecentOrderItem
import com.ralnotra.repository.order.models.RecentOrderProduct

fun RecentOrder.Companion.from(item: RecentOrderItem): RecentOrder {
    val orderId = item.orderId
    val firstProduct = item.products.firstOrNull()
    val firstProductName = firstProduct?.name ?: ""
    // Counts the products after the first. For example, three products give 2 and a title like
    // "Pizza + 2 items", while one product gives 0 and no products give -1, so only the first
    // name, or an empty string, is shown.
    val itemCount = item.products.size - 1
    val displayedTitle = if(itemCount > 0) {
        "$firstProductName + $itemCount items"
    } else {
        firstProductName
    }
    // Stays empty when the order has no products.
    val displayedImage = firstProduct?.imageUrl ?: ""
    val orderDate = item.orderDate

    val products = item.products.map { productItem ->
        com.ralnotra.core.recentOrders.models.RecentOrderProduct.from(productItem)
    }

    return RecentOrder(
        orderId = orderId,
        name = displayedTitle,
        thumbnailImage = displayedImage,
        orderDate = orderDate,
        products = products
    )
}

fun com.ralnotra.core.recentOrders.models.RecentOrderProduct.Companion.from(product: RecentOrderProduct): com.ralnotra.core.recentOrders.models.RecentOrderProduct {
    val name = product.name
    val displayedName = product.name
    val image =  product.thumbnailUrl
    val customizeNames = product.items.map { item ->
        val items = item.customization
        val concatenatedItems = items.joinToString(", ")

        // Customizations ["Large", "Extra cheese"] give "Burger (Large, Extra cheese)", and an
        // empty customization list leaves just the item name.
        if (concatenatedItems.isNotEmpty()) {
            "${item.name} ($concatenatedItems)"
        } else {
            item.name
        }
    }
    return com.ralnotra.core.recentOrders.models.RecentOrderProduct(
        productId = name,
        name = displayedName,
        thumbnailUrl = image,
        items = customizeNames
    )
}

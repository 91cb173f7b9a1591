/*
 * One ordered product with its quantity, optional image URL and component items.
 */
package com.ralnotra.repository.order.models

data class OrderProduct(val name: String, val imageUrl: String?, val quantity: Int, val items: List<OrderProductItem>)

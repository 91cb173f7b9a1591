/*
 * Groups catalog products under a category id and an optional name; the empty companion lets
 * factory extensions hang off the type.
 */
package com.ralnotra.presentation.orderproductlistpage.models

data class OrderProductCategory (
    val id: Long,
    val name: String?,
    val products: List<OrderProductListItem>
) {
    companion object
}

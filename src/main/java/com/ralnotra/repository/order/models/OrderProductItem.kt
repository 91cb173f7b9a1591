/*
 * A product component, its customization strings and a flag marking the main item.
 */
package com.ralnotra.repository.order.models

data class OrderProductItem(val name: String, val customization: List<String>, val isMain: Boolean)

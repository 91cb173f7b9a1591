/*
 * Immutable display values for the order bag bar, including its accessibility text.
 */
package com.ralnotra.presentation.orderproductlistpage.models

data class OrderBagBar(val title: String, val itemCount: Int, val accessibilityText: String)

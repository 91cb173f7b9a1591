/*
 * Holds sample restaurant data; toString labels it Restaurant and lists all four fields.
 */
package com.galsavik.ui.components

data class ListTappableVerticalPreviewRestaurant(
        val id: String,
        val name: String,
        val address: String,
        val distance: String
) {
    override fun toString(): String = "Restaurant(id=$id, name=$name, address=$address, distance=$distance)"
}

/*
 * Holds sample card data with a shorter string form labelled Card.
 */
package com.galsavik.ui.components

data class ListTappableHorizontalPreviewCard(val id: String, val title: String, val description: String) {
    override fun toString(): String = "Card(id=$id, title=$title, description=$description)"
}

/*
 * Value class for a preview product whose equality, hashing and text form are written out by hand
 * over all four properties.
 */
package com

import androidx.compose.ui.graphics.Color

class PreviewProduct2(
    val color: Color,
    val productId: String,
    val title: String,
    val description: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreviewProduct2) return false
        if (productId != other.productId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        return color == other.color
    }

    /**
     * Folds the same four fields that equals compares, using multiplier 31, so equal instances
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + color.hashCode()
        return result
    }

    override fun toString(): String =
        "PreviewProduct(id=$productId, title=$title, description=$description, color=$color)"
}

/*
 * Groups a product's id, title, description and Compose color into one value.
 */
package com

import androidx.compose.ui.graphics.Color

data class PreviewProduct(
    val id: String,
    val title: String,
    val description: String,
    val color: Color
)

/*
 * Menu category data with a nullable image. Data-class equality compares all four fields.
 */
package com.ralnotra.presentation.c3orderwall.models

data class MenuCategory(
    val categoryId: String,
    val image: String?,
    val name: String,
    val showIcon: Boolean
)

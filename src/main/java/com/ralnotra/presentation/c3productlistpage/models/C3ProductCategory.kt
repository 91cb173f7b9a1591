/*
 * Groups product list items under one category id and name.
 */
package com.ralnotra.presentation.c3productlistpage.models

data class C3ProductCategory(
    val id: Long,
    val name: String,
    val products: List<C3ProductListItem>
)

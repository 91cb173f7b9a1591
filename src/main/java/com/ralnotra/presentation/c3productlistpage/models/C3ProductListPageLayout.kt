package com.ralnotra.presentation.c3productlistpage.models

// Products either grouped into category sections or shown as one flat list.
sealed class C3ProductListPageLayout {
    data class Sectioned(val categories: List<C3ProductCategory>) : C3ProductListPageLayout()
    /**
     * Each item still carries its categoryId even without category sections.
     */
    data class Continuous(val products: List<C3ProductListItem>) : C3ProductListPageLayout()
}

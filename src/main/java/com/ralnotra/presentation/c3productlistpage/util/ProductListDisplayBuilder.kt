/*
 * Declares how a menu category becomes a page layout, with a flag choosing sections by subcategory
 * and a content variant shaping each product's content.
 */
package com.ralnotra.presentation.c3productlistpage.util

import com.ralnotra.presentation.c3productlistpage.models.C3ProductListPageLayout
import com.ralnotra.repository.c3restaurantmenu.builder.models.ProductListContentVariant
import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenu

interface ProductListDisplayBuilder {
    fun generateDisplayableProductListPageLayout(
        category: C3RestaurantMenu.Group,
        showSubCategory: Boolean,
        contentVariant: ProductListContentVariant,
    ): C3ProductListPageLayout
}

/*
 * Header item for a catalog group whose id combines a fixed tag with the group's short name, so
 * groups that share a short name produce equal ids.
 */
package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogGroup
import com.ComparisonIdUtil
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class SectionHeaderItem(val category: RestaurantCatalogGroup) : AdapterDelegateItem {
    override fun comparisonId(): String = ComparisonIdUtil.concatStrings("SectionHeaderItem", category.shortName)
}

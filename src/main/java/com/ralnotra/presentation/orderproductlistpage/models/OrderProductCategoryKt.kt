/*
 * Builds OrderProductCategory values from restaurant catalog data, either from a whole group or
 * from a bare item list plus an id. Both map items in order through OrderProductListItem.from, and
 * only the first item can receive the featured flag.
 */
@file:JvmName("OrderProductCategoryKt")

package com.ralnotra.presentation.orderproductlistpage.models

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogGroup
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import com.ralnotra.core.RemoteStringRepository

/**
 * Id and name come from the group; for example, three items with featureFirstProduct true get
 * flags true, false, false.
 */
fun OrderProductCategory.Companion.fromGroup(group: RestaurantCatalogGroup, featureFirstProduct: Boolean, remoteStringRepository: RemoteStringRepository) = OrderProductCategory(
    id = group.id,
    name = group.longName,
    products = group.items.mapIndexed { index, product -> OrderProductListItem.from(product, featureFirstProduct && index == 0, remoteStringRepository) }
)

/**
 * Name stays null because no group supplies one; an empty list yields a category with no products.
 */
fun OrderProductCategory.Companion.fromItems(groupId: Long, items: List<RestaurantCatalogItem>, featureFirstProduct: Boolean, remoteStringRepository: RemoteStringRepository) = OrderProductCategory(
    id = groupId,
    name = null,
    products = items.mapIndexed { index, product -> OrderProductListItem.from(product, featureFirstProduct && index == 0, remoteStringRepository) }
)

/*
 * Flattens a menu group tree into one list of products, each tagged with the id of the group that
 * directly holds it.
 */
package com.ralnotra.repository.c3restaurantmenu.models.extensions

import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenu

fun C3RestaurantMenu.Group.flattenGroupProducts(): List<GroupProductEntry> =
    buildList {
        addAll(
            products.map { productEntry ->
                GroupProductEntry(
                    categoryId = id,
                    productEntry = productEntry,
                )
            },
        )
        // Depth-first order: a group's own products come before its subgroups' products, so
        // products [A] and a subgroup holding [B] give [A, B].
        subGroups.forEach { entry ->
            addAll(entry.flattenGroupProducts())
        }
    }

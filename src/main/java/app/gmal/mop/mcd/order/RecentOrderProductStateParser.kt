/*
 * Classifies each node of a recent-order product tree against the restaurant catalog. A product
 * code of 0 is a choice, and an uncatalogued code is invalid. A node with no parent item is the
 * item itself. Otherwise, the parent's recipe decides whether the node is an ingredient, extra or
 * comment.
 */
@file:JvmName("RecentOrderProductsBuilderKt")

package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository

fun RecentOrderProductStateParser(
    repository: RestaurantCatalogRepository
): OrderViewItemPathParser<RecentOrdersResponse.Response.RecentOrder.Product, RecentOrdersResponse.Response.RecentOrder.Product> =
    OrderViewItemPathParser { item, node ->
        when {
            // An ID of 0 is a choice
            node.productCode == 0L -> OrderItemType.Choice
            // If we can't find an item ID, it's invalid
            repository.findItemById(node.productCode) == null -> OrderItemType.InvalidItem
            // The root is the item itself, let's go!
            item == null -> OrderItemType.Item

            else -> {
                // A parent missing from the catalog, or one without a recipe, yields InvalidItem
                // instead of throwing.
                val rootItem = repository.findItemById(item.productCode)
                    ?: return@OrderViewItemPathParser OrderItemType.InvalidItem
                val recipe = rootItem.recipe
                    ?: return@OrderViewItemPathParser OrderItemType.InvalidItem

                when {
                    // The first match wins, so a code listed as both ingredient and extra counts
                    // as Ingredient.
                    recipe.ingredients.any { it.productCode == node.productCode } -> OrderItemType.Ingredient
                    recipe.extras.any { it.productCode == node.productCode } -> OrderItemType.Extra
                    recipe.comments.any { it.productCode == node.productCode } -> OrderItemType.Comment
                    else -> OrderItemType.InvalidItem
                }
            }
        }
    }

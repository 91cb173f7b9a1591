/*
 * Walks a customization path down from one catalog item and returns the node it ends on.
 * resolveObject steps one component at a time into recipe choices, ingredients, extras or
 * comments, or from a component into its own item, each found by product code. A missing node
 * gives null, while a step the current node kind does not allow throws IllegalArgumentException.
 * resolve and resolveOrNull add a typed cast on top and differ only in how null is reported.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath.Component.Type
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem.Recipe

class CustomizationPathResolver(val item: RestaurantCatalogItem) {

    /**
     * The cast is reified and so checked: a node of another type throws ClassCastException, and
     * null, meaning the path led nowhere, becomes CustomizationPathResolverResolveException.
     */
    inline fun <reified T> resolve(path: CustomizationPath): T =
        (resolveObject(path) as T?) ?: throw CustomizationPathResolverResolveException(item, path)

    /**
     * Same walk and cast, but a missing node comes back as null; malformed paths still throw.
     */
    inline fun <reified T> resolveOrNull(path: CustomizationPath): T? =
        resolveObject(path) as T?

    fun resolveObject(path: CustomizationPath): Any? {
        val components = path.components.iterator()
        // The path must be non-empty, or next() throws NoSuchElementException; its first component
        // names the root, so a path built for another item fails the require.
        val firstComponent = components.next()

        require(
            firstComponent.type == Type.Item
                    && firstComponent.productCode == item.id
        ) { "invalid choice option path $path" }

        // Cursor for the walk: the item, or the recipe component or choice reached by the last
        // step.
        var prev: Any? = item

        while (components.hasNext()) {
            val component = components.next()

            when (component.type) {
                // Entering an item: an ingredient, extra or comment must carry one, while from a
                // choice it is the matching ingredient of the choice's item. E.g. Item(100),
                // Choice(5), Item(7) finds choice 5 on item 100, then ingredient 7 of that
                // choice's item.
                Type.Item -> {
                    prev = when (prev) {
                        is Recipe.Component.Comment -> {
                            requireNotNull(prev.item) { "could not find item from comment" }
                        }
                        is Recipe.Component.Extra -> {
                            requireNotNull(prev.item) { "could not find item from extra" }
                        }
                        is Recipe.Component.Ingredient -> {
                            requireNotNull(prev.item) { "could not find item from ingredient" }
                        }
                        is Recipe.Component.Choice -> {
                            val choice = prev.item?.recipe?.ingredients?.find {
                                it.productCode == component.productCode
                            } ?: return null
                            choice.item ?: return null
                        }
                        else -> {
                            throw IllegalArgumentException("invalid item in path $path")
                        }
                    }
                    // Whatever branch ran, the item reached must have the product code the
                    // component names.
                    require(prev.id == component.productCode) {
                        "invalid item"
                    }
                }
                // Choices can be entered from an item or nested inside another choice's item.
                Type.Choice -> {
                    val choice = when (prev) {
                        is RestaurantCatalogItem -> prev.recipe?.choices?.find {
                            it.productCode == component.productCode
                        }
                        is Recipe.Component.Choice -> prev.item?.recipe?.choices?.find {
                            it.productCode == component.productCode
                        }
                        else -> {
                            throw IllegalArgumentException("invalid choice in path $path")
                        }
                    }

                    prev = choice ?: return null

                    if (choice.productCode != component.productCode) return null
                }
                Type.Ingredient -> {
                    // Ingredients, extras and comments can only be entered from an item, so an
                    // Item component must come first.
                    require(prev is RestaurantCatalogItem)
                    val ingredient = prev.recipe?.ingredients?.find {
                        it.productCode == component.productCode
                    } ?: return null
                    prev = ingredient
                }
                Type.Extra -> {
                    require(prev is RestaurantCatalogItem)
                    val extra = prev.recipe?.extras?.find {
                        it.productCode == component.productCode
                    } ?: return null
                    prev = extra
                }
                Type.Comment -> {
                    require(prev is RestaurantCatalogItem)
                    val comment = prev.recipe?.comments?.find {
                        it.productCode == component.productCode
                    } ?: return null

                    prev = comment
                }
            }
        }

        return prev
    }
}

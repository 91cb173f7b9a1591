/*
 * Turns a recipe component nested somewhere under the root catalog item into a CustomizationPath.
 * It walks parent links upward and pairs each item with the component it holds. It then maps each
 * pair, together with the next pair up, to path components and reverses the list so the path
 * starts at the root item.
 */
package app.gmal.mop.mcd.restaurantcatalog

/**
 * Used to compute full customization path of components in an item
 */
class CustomizationPathBuilder(
    val item: RestaurantCatalogItem,
) {
    companion object {
        /**
         * Maps each of the four recipe component subtypes to the path type of the same name.
         */
        private val RestaurantCatalogItem.Recipe.Component.type: CustomizationPath.Component.Type
            get() = when (this) {
                is RestaurantCatalogItem.Recipe.Component.Ingredient -> CustomizationPath.Component.Type.Ingredient
                is RestaurantCatalogItem.Recipe.Component.Extra -> CustomizationPath.Component.Type.Extra
                is RestaurantCatalogItem.Recipe.Component.Comment -> CustomizationPath.Component.Type.Comment
                is RestaurantCatalogItem.Recipe.Component.Choice -> CustomizationPath.Component.Type.Choice
            }
    }

    /**
     * Throws IllegalArgumentException when the upward walk never reaches the builder's item,
     * including when from has no parent item; every component it emits has index 0.
     */
    fun build(
        from: RestaurantCatalogItem.Recipe.Component,
    ): CustomizationPath {
        // Components
        var c: RestaurantCatalogItem.Recipe.Component? = from
        // Items the components belong to, inverted index (n + 1) to n
        var item = from.parent?.obj
        // Collect all items and components on the way to item
        val itemsAndComponents = mutableListOf<Pair<RestaurantCatalogItem, RestaurantCatalogItem.Recipe.Component>>()
        // Each step pairs a component with its owning item, then climbs to the component that
        // holds that item and to that component's owner, so the innermost pair comes first.
        while (c != null && item != null) {
            itemsAndComponents += item to c
            if (item == this.item) break
            c = item.parent?.obj
            item = c?.parent?.obj
        }
        // An empty list also fails here, because null never equals the item.
        if (itemsAndComponents.lastOrNull()?.first != this.item) {
            throw IllegalArgumentException("component is not a descendant of item")
        }
        val components = mutableListOf<CustomizationPath.Component>()
        itemsAndComponents
            .windowed(
                // Each window holds a component and the next one up the hierarchy, if any
                size = 2,
                step = 1,
                partialWindows = true,
            )
            .forEach { windows ->
                val (item, component) = windows.first()
                // The last window holds only one pair, so the outer component type is null and the
                // else branch applies.
                val (_, nextComp) = windows.getOrNull(1) ?: Pair(null, null)
                val currentCompType = component.type
                val nextCompType = nextComp?.type
                // Example: root R, choice 5, option item 7 and ingredient 9 give the pairs (7,9)
                // and (R,5); the ingredient under a choice adds nothing, and the choice adds
                // Choice 5 then Item R.
                components += when {
                    // "Hole" ingredients are ancestor of choice
                    currentCompType == CustomizationPath.Component.Type.Ingredient &&
                            nextCompType == CustomizationPath.Component.Type.Choice -> emptyList()

                    // A choice nested in a choice contributes no item component
                    currentCompType == CustomizationPath.Component.Type.Choice &&
                            nextCompType == CustomizationPath.Component.Type.Choice -> {
                        listOf(
                            CustomizationPath.Component(
                                type = currentCompType,
                                index = 0,
                                productCode = component.productCode,
                            ),
                        )
                    }

                    else -> {
                        // Append component to current then append an item
                        listOf(
                            CustomizationPath.Component(
                                type = currentCompType,
                                index = 0,
                                productCode = component.productCode,
                            ),
                            CustomizationPath.Component(
                                type = CustomizationPath.Component.Type.Item,
                                index = 0,
                                productCode = item.id,
                            ),
                        )
                    }
                }
            }
        // Pairs were added component then item, from the inside out, so reversing puts the root
        // item first, e.g. [Item R, Choice 5].
        return CustomizationPath(components = components.toList().asReversed())
    }
}

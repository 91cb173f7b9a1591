/*
 * Builds the starting customization state of a catalog item from its recipe: a set of paths for
 * pre-selected choice options, and path-to-default-quantity maps for extras and ingredients. Paths
 * come from a CustomizationPathBuilder made from the same item by default; a missing recipe yields
 * an empty result.
 */
package app.gmal.mop.mcd.restaurantcatalog

open class DefaultProductStateFactory {

    open fun createDefaultChoicesState(
        item: RestaurantCatalogItem,
        pathBuilder: CustomizationPathBuilder = CustomizationPathBuilder(item)
    ): Set<CustomizationPath> {
        // Only choices passing isInferredStaticChoice contribute, and every option of such a
        // choice becomes a path built with its index.
        return item
            .recipe
            ?.choices
            .orEmpty()
            .filter { it.isInferredStaticChoice() }
            .flatMap { choice ->
                choice.options.mapIndexed { index, option -> pathBuilder.build(option, index) }
            }
            .toSet()
    }

    fun createDefaultExtrasState(
        item: RestaurantCatalogItem,
        pathBuilder: CustomizationPathBuilder = CustomizationPathBuilder(item)
    ): Map<CustomizationPath, Int> {
        // When two extras yield the same path, associate keeps the last quantity.
        return item.recipe
            ?.extras
            .orEmpty()
            .associate { pathBuilder.defaultComponentQuantity(it) }
    }

    fun createDefaultIngredientState(
        item: RestaurantCatalogItem,
        pathBuilder: CustomizationPathBuilder = CustomizationPathBuilder(item)
    ): Map<CustomizationPath, Int> {
        return item.recipe
            ?.ingredients
            .orEmpty()
            .associate { pathBuilder.defaultComponentQuantity(it) }
    }
}

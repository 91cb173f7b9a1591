/*
 * Turns a catalog item and its customization state, keyed by customization paths, into a tree of
 * items whose concrete types come from the two factory lambdas. build starts at the root item.
 * buildProduct gathers customization children through buildCustomizationProduct, which recurses
 * into nested recipes. It gathers selected options through buildChoiceProducts, which resolves
 * each option path and builds it again with buildProduct via buildChoiceSolution. Every path is
 * computed against the root item and is prefixed with its parent's path as the recursion descends.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPathBuilder
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPathResolver
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPathResolverResolveException
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.isOptionOf

class OrderViewItemBuilder<
        Item: OrderViewItem<Item, Choice>,
        Choice: OrderViewItemChoice<Item, Choice>
        > (
    val item: RestaurantCatalogItem,

    val ingredients: Map<CustomizationPath, Int>,
    val extras: Map<CustomizationPath, Int>,
    val comments: Map<CustomizationPath, Int>,
    val choices: Set<CustomizationPath>,

    val quantity: Int,

    // product code, quantity, choices, then the two lists of child items
    val itemFactory: (Long, Int, List<Choice>, List<Item>, List<Item>) -> Item,
    // product code, quantity, solution
    val choiceFactory: (Long, Int, Item) -> Choice,
) {
    /**
     * Later maps win on duplicate paths, so a path found in both extras and comments takes the
     * comments quantity; every customization lookup reads this merged map.
     */
    private val combinedIngredientExtrasComments =
        (ingredients + extras) + comments

    /**
     * Keeps each selected path that is an option of the choice's prefixed path, so a choice with
     * nothing selected yields an empty list.
     */
    private fun buildChoiceProducts(
        choice: RestaurantCatalogItem.Recipe.Component.Choice,
        pathPrefix: CustomizationPath?,
    ): List<Choice> =
        adjustPrefix(path(choice), pathPrefix).let { prefixedPath ->
            choices
                .filter { it.isOptionOf(prefixedPath) }
                .map { optionPath ->
                    val option = resolve<RestaurantCatalogItem>(optionPath)
                    // Each selected option becomes a choice with quantity 1, and its solution is
                    // built under the option's own path.
                    choiceFactory(choice.productCode, 1, buildChoiceSolution(choice, option, optionPath))
                }
        }

    private fun buildChoiceSolution(
        choice: RestaurantCatalogItem.Recipe.Component.Choice,
        option: RestaurantCatalogItem,
        pathPrefix: CustomizationPath?,
    ): Item {
        var components: Item = buildProduct(option, 1, pathPrefix)

        // nested choices between the option and the given choice, innermost first
        val optionPathElements = buildList {
            // Starts three parent hops above the option, then steps two hops at a time, collecting
            // Choice ancestors until it reaches a non-choice, null, or the given choice.
            var parent1 = option.parent?.obj?.parent?.obj?.parent?.obj
            while (parent1 is RestaurantCatalogItem.Recipe.Component.Choice && parent1 != choice) {
                add(parent1)
                parent1 = parent1.parent?.obj?.parent?.obj
            }
        }

        for (c in optionPathElements) {
            // Wraps the solution outward in items with code 0 and quantity 0; with one choice B
            // between the option and the given choice, the result is item(0, 0, [choice(B, 1,
            // option)]), which the caller wraps in the given choice.
            components = itemFactory(0, 0, listOf(choiceFactory(c.productCode, 1, components)), emptyList(), emptyList())
        }

        return components
    }

    // null when neither the path nor anything below it is in the state;
    // the default quantity is used when only nested paths are present.
    private fun buildCustomizationProduct(
        component: RestaurantCatalogItem.Recipe.Component,
        state: Map<CustomizationPath, Int>,
        pathPrefix: CustomizationPath? = null,
    ): Item? {
        val prefixedPath = adjustPrefix(path(component), pathPrefix)
        // A stored quantity is used as is, even when it is 0.
        val quantity = state[prefixedPath]
            ?: if (state.keys.any { it.startsWith(prefixedPath) }) component.defaultQuantity else return null

        // Children recurse with this path as their prefix, and children missing from the state are
        // dropped by mapNotNull.
        val customizationItems: List<Item> =
            component.item?.recipe?.let { recipe ->
                (recipe.ingredients + recipe.extras + recipe.comments).mapNotNull { ingredient ->
                    buildCustomizationProduct(ingredient, state, prefixedPath)
                }
            } ?: emptyList()
        val choiceProducts: List<Choice> =
            component.item?.recipe?.let { recipe ->
                recipe.choices.flatMap { buildChoiceProducts(it, prefixedPath) }
            } ?: emptyList()

        // The last child list is always empty for customization items.
        return itemFactory(component.productCode, quantity, choiceProducts, customizationItems, emptyList())
    }

    private fun buildProduct(
        item: RestaurantCatalogItem,
        quantity: Int,
        pathPrefix: CustomizationPath? = null,
    ): Item {
        val customizationItems: List<Item> =
            if (item.productType == 2) {
                emptyList()
            } else {
                item.recipe?.let { recipe ->
                    (recipe.ingredients + recipe.extras + recipe.comments).mapNotNull { ingredient ->
                        buildCustomizationProduct(ingredient, combinedIngredientExtrasComments, pathPrefix)
                    }
                } ?: emptyList()
            }
        val ingredientItems: List<Item> =
            if (item.productType != 2) {
                emptyList()
            } else {
                item.recipe
                    ?.ingredients
                    ?.mapNotNull {
                        buildCustomizationProduct(it, combinedIngredientExtrasComments, pathPrefix)
                    } ?: emptyList()
            }
        val choiceProducts: List<Choice> =
            item.recipe?.let { recipe ->
                recipe.choices.flatMap { buildChoiceProducts(it, pathPrefix) }
            } ?: emptyList()

        return itemFactory(item.id, quantity, choiceProducts, customizationItems, ingredientItems)
    }

    private fun path(component: RestaurantCatalogItem.Recipe.Component): CustomizationPath =
        CustomizationPathBuilder(item).build(component)

    /**
     * Throws the resolve exception when the path resolves to null.
     */
    private inline fun <reified T> resolve(path: CustomizationPath): T =
        CustomizationPathResolver(item).let { resolver ->
            resolver.resolveObject(path) as T?
                ?: throw CustomizationPathResolverResolveException(resolver.item, path)
        }

    /**
     * Starts from the root item with the requested quantity and no path prefix.
     */
    fun build(): Item =
        buildProduct(item, quantity)
}

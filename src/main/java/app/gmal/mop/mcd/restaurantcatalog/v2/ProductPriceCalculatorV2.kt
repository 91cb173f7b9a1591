/*
 * Computes prices in minor units for an item and for any path inside its customization tree.
 * Product definitions come from the catalog repository and current selections come from the
 * calculator state. An item costs its base price plus each customization and choice it defines. A
 * choice sums its selected options, each passed through that choice's adjust expression. A
 * customization is priced by quantity.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath.Component.Type.Choice
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath.Component.Type.Comment
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath.Component.Type.Extra
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath.Component.Type.Ingredient
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath.Component.Type.Item
import app.gmal.mop.mcd.restaurantcatalog.ProductPriceCalculator
import app.gmal.mop.mcd.restaurantcatalog.ProductPriceCalculatorState
import app.gmal.mop.mcd.restaurantcatalog.ProductPriceValue
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.debugDescription
import app.gmal.mop.mcd.restaurantcatalog.choiceComp
import app.gmal.mop.mcd.restaurantcatalog.extraComp
import app.gmal.mop.mcd.restaurantcatalog.ingredientComp
import app.gmal.mop.mcd.restaurantcatalog.isOptionOf
import app.gmal.mop.mcd.restaurantcatalog.plus
import app.gmal.mop.mcd.restaurantcatalog.emptyProductPriceCalculatorState

internal class ProductPriceCalculatorV2(
    override val item: RestaurantCatalogItem,
    private val repository: RestaurantCatalogV2Repository,
    override val state: ProductPriceCalculatorState = emptyProductPriceCalculatorState,
    private val choiceAdjust: ProductPriceCalculatorChoiceAdjust,
    private val totalAdjust: ProductPriceCalculatorTotalAdjust
) : ProductPriceCalculator {

    /**
     * Prices one selected option of a choice. It finds the choice definition on the item that owns
     * the choice, fills only this option's slot in two lists sized to the choice's defaults, and
     * evaluates the adjust expression at the option's index. For example, with three defaults and
     * an option at index 1 with base price 250 and full price 300, the lists are [null, 250, null]
     * and [null, 300, null].
     */
    @Suppress("NAME_SHADOWING")
    private fun calculateChoiceOptionPrice(rel: CustomizationPath): Int {
        require(rel.components.size >= 3) {
            "Expected choice option path to have at lest 3 components"
        }
        require(rel.type == Item) {
            "Expected choice option path to be of type $Item"
        }

        // Get complete choice path by first root choice of the option path
        val choiceRel = requireNotNull(rel.getFirstRootChoiceOfPath()) {
            "Expected to find choice path from choice option path"
        }
        val parent = requireNotNull(choiceRel.getFirstItemOfPath()) {
            "Expected choice path to have parent item"
        }
        val parentDefinition = requireNotNull(repository.findProductById(parent.productCode)) {
            "Expected to find parent product"
        }

        // Get choice definition
        val choiceDefinition = requireNotNull(parentDefinition.findChoice(choiceRel.productCode)) {
            "Expected to find choice"
        }

        // An index past the defaults is priced at 0, which also keeps the list writes below in
        // bounds.
        if (rel.index >= choiceDefinition.defaults.size) {
            return 0
        }

        // Collect basePrice and price for adjust argument
        val optionBasePrices: MutableList<Int?> = mutableListOfSize(choiceDefinition.defaults.size, null)

        val optionPrices: MutableList<Int?> = mutableListOfSize(choiceDefinition.defaults.size, null)

        // If the option product is unknown, both lists stay all null and the expression still
        // runs.
        repository.findProductById(rel.productCode)?.let { option ->
            optionBasePrices[rel.index] = option.basePrice
            optionPrices[rel.index] = calculateItemPrice(rel)
        }

        // A missing expression throws IllegalStateException, unlike the earlier lookups, which
        // throw IllegalArgumentException.
        return checkNotNull(choiceDefinition.adjust.getOrNull(rel.index)) {
            "Could not get adjust expression for choice option at path: ${rel.debugDescription()}"
        }

            // Return the adjusted value
            .let { expression ->
                choiceAdjust.adjust(
                    expression = expression,
                    basePrices = optionBasePrices,
                    grillPrices = optionPrices
                )
            }
    }

    private fun calculateChoicePrice(rel: CustomizationPath): Int {
        require(rel.type == Choice) {
            "Expected type $Choice but was ${rel.type}"
        }

        // Sums every selected item path in the state that is an option of this choice; with
        // nothing selected, the choice costs 0.
        return state.choices
            .filter { it.type == Item && it.isOptionOf(rel) }
            .fold(0) { sum, option -> sum + calculateChoiceOptionPrice(option) }
    }

    /**
     * Prices an ingredient or extra by using its quantity as an index into the customization's
     * option rows and taking the first value of that row. The quantity comes from the argument if
     * one is given, otherwise from the state map for the path's type, and defaults to 0. A
     * quantity past the last row yields 0.
     */
    private fun calculateCustomizationPrice(rel: CustomizationPath, quantity: Int? = null): Int {
        require(rel.components.size >= 2) {
            "Expected customization path to have at lest 2 components"
        }

        require(rel.isCustomizationType()) {
            "Expected path to be customization type: was ${rel.type}"
        }

        // The last component is the customization and the one before it is the product defining
        // it, which is why at least two components are required.
        val customizationRel = rel.components[rel.components.lastIndex]
        val parentRel = rel.components[rel.components.lastIndex - 1]

        // An unknown parent product or customization id prices at 0 instead of failing.
        val parentDefinition = repository.findProductById(parentRel.productCode) ?: return 0
        val customizationDefinition = parentDefinition.customizations
            .find { it.id == customizationRel.productCode }
            ?: return 0

        val customizationQuantity =
            (
                quantity
                    ?: if (rel.type == Ingredient) {
                        state.ingredients[rel]
                    } else if (rel.type == Extra) {
                        state.extras[rel]
                    } else if (rel.type == Comment) {
                        // Without an explicit quantity, a comment prices at 0 at once; no state
                        // map is read for comments.
                        return 0
                    } else {
                        throw IllegalArgumentException(
                            "Expected path to be customization type: was ${rel.type}"
                        )
                    }
                )
                ?: 0

        return customizationDefinition
            .options.getOrNull(customizationQuantity)
            ?.get(0)
            ?.toInt()
            ?: 0
    }

    /**
     * Prices an item as its base price plus every customization and choice it defines. A
     * customization goes through an extra path when its default is 0 and through an ingredient
     * path otherwise, so the matching state map is read. Choice pricing prices each selected
     * option as an item again, so nested options recurse through here.
     */
    private fun calculateItemPrice(rel: CustomizationPath): Int {
        require(rel.type == Item) {
            "Expected type $Item but was ${rel.type}"
        }

        val definition = repository.findProductById(rel.productCode) ?: return 0
        val customizationsPrice = definition
            .customizations
            .fold(0) { sum, it ->
                sum + calculateCustomizationPrice(
                    rel + if (it.default == 0) {
                        it.id.extraComp()
                    } else {
                        it.id.ingredientComp()
                    }
                )
            }
        val choicePrice = definition
            .choices
            .mapIndexed { index, it ->
                // Choices without an id get a static id derived from the product id and position
                if (it.id == null) rel + StaticChoiceId.of(definition.id, index).choiceComp() else rel + it.id.choiceComp()
            }
            .fold(0) { sum, it ->
                sum + calculateChoicePrice(it)
            }

        // For example, base 399 plus customizations 50 plus choices 120 gives 569.
        return definition.basePrice + customizationsPrice + choicePrice
    }

    /**
     * Uses the caller's quantity instead of the state's. The result is paired with the base price
     * of the product whose code ends the path, or 0 if that product is not found.
     */
    override fun calculateComponentPriceValue(path: CustomizationPath, quantity: Int): ProductPriceValue {
        val price = calculateCustomizationPrice(path, quantity)
        val basePrice = repository.findProductById(path.productCode)?.basePrice ?: 0

        return createProductPriceValueWithMinorUnit(path, price, basePrice)
    }

    override fun price(path: CustomizationPath): Double = priceValue(path).price

    override fun priceValue(path: CustomizationPath): ProductPriceValue {
        // Only paths rooted at this calculator's item can be priced.
        require(path.components.first().productCode == item.id) {
            "Can not calculate price of ${path.debugDescription()}, is not descendent of item"
        }

        val price = when (path.type) {
            Ingredient, Extra -> calculateCustomizationPrice(path)
            Comment -> return createProductPriceValueWithMinorUnit(path, 0, 0)
            Choice -> calculateChoicePrice(path)
            // An item path that lies under a choice is priced as that choice's option through its
            // adjust expression; otherwise it gets the full item price.
            Item -> path.getFirstRootChoiceOfPath()?.let { calculateChoiceOptionPrice(path) }
                ?: calculateItemPrice(
                    path
                )
        }

        // Get base price of the product at the path
        val basePrice = repository.findProductById(path.productCode)?.basePrice ?: 0

        // Only the single-component root path gets the total adjustment; nested paths keep their
        // raw price.
        return createProductPriceValueWithMinorUnit(
            path,
            if (path.components.size == 1) totalAdjust.adjust(price) else price,
            basePrice
        )
    }
}

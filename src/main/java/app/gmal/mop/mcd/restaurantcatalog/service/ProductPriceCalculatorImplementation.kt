/*
 * Computes prices for any node of a catalog item's customization tree, addressed by a
 * CustomizationPath whose first component must be the item. priceValue dispatches on the path type
 * to item, choice, choice-option or ingredient/extra pricing, and these recurse into each other:
 * an item sums its customizations and choices, and each selected choice option is priced as an
 * item again. Selections are read from the shared state and definitions from the repository on
 * every call. Amounts stay integers until priceFormatter converts them at the end, and the total
 * adjustment touches only the root item.
 */
package app.gmal.mop.mcd.restaurantcatalog.service

import app.gmal.mop.mcd.restaurantcatalog.CurrencyMajorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.ProductPriceCalculatorState
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.ProductPriceValue
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.repository.findChoice
import app.gmal.mop.mcd.restaurantcatalog.utils.ProductPriceCalculatorChoiceAdjust
import app.gmal.mop.mcd.restaurantcatalog.utils.ProductPriceCalculatorTotalAdjust
import app.gmal.mop.mcd.restaurantcatalog.utils.StaticChoiceId
import app.gmal.mop.mcd.restaurantcatalog.utils.getFirstItemOfPath
import app.gmal.mop.mcd.restaurantcatalog.utils.getFirstRootChoiceOfPath
import app.gmal.mop.mcd.restaurantcatalog.utils.isCustomizationType
import app.gmal.mop.mcd.restaurantcatalog.debugDescription
import app.gmal.mop.mcd.restaurantcatalog.isOptionOf
import app.gmal.mop.mcd.restaurantcatalog.plus
import app.gmal.mop.mcd.restaurantcatalog.extraComp
import app.gmal.mop.mcd.restaurantcatalog.ingredientComp
import app.gmal.mop.mcd.restaurantcatalog.choiceComp

class ProductPriceCalculatorImplementation(
    override val item: RestaurantCatalogItem,
    private val repository: RestaurantCatalogRepository,
    override val state: ProductPriceCalculatorState = ProductPriceCalculatorState.createEmptyState(),
    private val choiceAdjust: ProductPriceCalculatorChoiceAdjust,
    private val totalAdjust: ProductPriceCalculatorTotalAdjust,
    private val priceFormatter: CurrencyMajorUnitFormatter,
) : ProductPriceCalculator {

    /**
     * Prices one selected option of a choice. The path must end in an Item under a root choice,
     * whose parent item supplies the choice definition, and path.index selects the option slot.
     */
    private fun calculateChoiceOptionPrice(path: CustomizationPath): Int {
        require(path.components.size >= 3) {
            "Expected choice option path to have at least 3 components"
        }
        require(path.type == CustomizationPath.Component.Type.Item) {
            "Expected choice option path to be of type ${CustomizationPath.Component.Type.Item}"
        }

        val choicePath = path.getFirstRootChoiceOfPath() ?: throw IllegalArgumentException(
            "Expected to find choice path from choice option path"
        )
        val parentPath = choicePath.getFirstItemOfPath() ?: throw IllegalArgumentException(
            "Expected choice path to have parent item"
        )
        val parentProduct = repository.findProductById(parentPath.productCode)
            ?: throw IllegalArgumentException(
                "Expected to find parent product"
            )

        val choice = parentProduct.findChoice(
            id = choicePath.productCode
        ) ?: throw IllegalArgumentException("Expected to find choice")

        // Guards the list writes below, which would be out of range at or past defaults.size.
        if (path.index >= choice.defaults.size) return 0

        // Only the slot at path.index gets filled; with 3 defaults and index 1 the lists read
        // [null, value, null]. If the option's product is missing, all stay null and the adjust
        // expression alone decides the result.
        val defaultPrices: MutableList<Int?> = mutableListOfSize(choice.defaults.size, null)
        val productPrices: MutableList<Int?> = mutableListOfSize(choice.defaults.size, null)
        val productCodes: MutableList<Int?> = mutableListOfSize(choice.defaults.size, null)
        repository.findProductById(path.productCode)?.let {
            defaultPrices[path.index] = it.basePrice
            // Recurses into calculateItemPrice, so the option's own customizations and nested
            // choices are included.
            productPrices[path.index] = calculateItemPrice(path)
            productCodes[path.index] = path.productCode.toInt()
        }

        // Adjust expressions are indexed like the options; a missing one is an error here rather
        // than a price of 0.
        val adjustExpression = choice.adjust.getOrNull(path.index) ?: run {
            throw IllegalStateException(
                "Could not get adjust expression for choice option at path: ${path.debugDescription()}"
            )
        }
        return choiceAdjust.adjust(adjustExpression, defaultPrices, productPrices, productCodes)
    }

    /**
     * Sums the options of this choice currently selected in state; with none selected the choice
     * costs 0.
     */
    private fun calculateChoicePrice(path: CustomizationPath): Int {
        require(path.type == CustomizationPath.Component.Type.Choice) {
            "Expected type ${CustomizationPath.Component.Type.Choice} but was ${path.type}"
        }

        return state.choices
            .filter { it.type == CustomizationPath.Component.Type.Item && it.isOptionOf(path) }
            .sumOf { calculateChoiceOptionPrice(it) }
    }

    /**
     * The last path component names the customization and the one before it names the product that
     * owns it. An explicit index overrides the selection stored in state; a missing product,
     * customization, selection or option yields 0 instead of failing.
     */
    private fun calculateCustomizationPrice(path: CustomizationPath, index: Int?): Int {
        if (path.components.size < 2) {
            throw IllegalArgumentException(
                "Expected customization path to have at lest 2 components"
            )
        }
        if (!path.isCustomizationType()) {
            throw IllegalArgumentException("Expected path to be customization type: was ${path.type}")
        }
        val productComponent = path.components[path.components.size - 1]
        val productParentComponent = path.components[path.components.size - 2]

        val productLookup = repository.findProductById(productParentComponent.productCode)
            ?: return 0
        val customization = productLookup
            .customizations
            .find { it.id == productComponent.productCode }
            ?: return 0
        // Comment paths leave the function with 0; an unselected ingredient or extra falls back to
        // option 0.
        val selectedOption = index ?: when (path.type) {
            CustomizationPath.Component.Type.Ingredient -> state.ingredients[path]
            CustomizationPath.Component.Type.Comment -> return 0
            CustomizationPath.Component.Type.Extra -> state.extras[path]
            else -> throw IllegalArgumentException("Expected path to be customization type: was ${path.type}")
        } ?: 0
        val option = customization.options.getOrNull(selectedOption) ?: return 0
        // The first element of an option entry is its price; an entry starting with 120 gives 120.
        val price = option[0] as Number
        return price.toInt()
    }

    /**
     * Uses quantity directly as the option index in place of the state selection; the unit price
     * is the base price of the product at the path's product code, or 0.
     */
    override fun calculateComponentPriceValue(path: CustomizationPath, quantity: Int): ProductPriceValue {
        val price = calculateCustomizationPrice(path, quantity)
        val componentProduct = repository.findProductById(path.productCode)
        return ProductPriceValue(
            path = path,
            price = priceFormatter.toCurrencyMajorUnit(price),
            unitPrice = priceFormatter.toCurrencyMajorUnit(componentProduct?.basePrice ?: 0),
        )
    }

    /**
     * Base price plus each customization at its state selection plus each choice's selected
     * options; base 300, an extra at 50 and a chosen option at 100 give 450.
     */
    private fun calculateItemPrice(path: CustomizationPath): Int {
        require(path.type == CustomizationPath.Component.Type.Item) {
            "Expected type ${CustomizationPath.Component.Type.Item} but was ${path.type}"
        }

        val product = repository.findProductById(path.productCode)
            ?: return 0

        val customizationPrice = product.customizations.sumOf {
            val childPath = path.plus(
                comp = if (it.default == 0) extraComp(it.id) else ingredientComp(it.id)
            )
            calculateCustomizationPrice(path = childPath, index = null)
        }
        val choicesPrice = product.choices.mapIndexed { index, choice ->
            if (choice.id == null) {
                path.plus(
                    comp = choiceComp(
                        StaticChoiceId.of(
                            productId = product.id,
                            index = index,
                        ).id
                    ),
                )
            } else {
                path.plus(
                    comp = choiceComp(
                        choice.id,
                    ),
                )
            }
        }.sumOf {
            calculateChoicePrice(it)
        }
        return product.basePrice + customizationPrice + choicesPrice
    }

    override fun price(path: CustomizationPath): Double {
        return priceValue(path).price
    }

    override fun priceValue(path: CustomizationPath): ProductPriceValue {
        // Rejects paths rooted at another item; an empty path would make first() throw.
        if (path.components.first().productCode != item.id) {
            throw IllegalArgumentException(
                "Can not calculate price of " +
                        "${path.debugDescription()}, is not descendant of item"
            )
        }

        val price = run {
            when (path.type) {
                // Returning here also skips the base price lookup and the total adjustment.
                CustomizationPath.Component.Type.Comment -> return ProductPriceValue(
                    path = path,
                    price = priceFormatter.toCurrencyMajorUnit(0),
                    unitPrice = priceFormatter.toCurrencyMajorUnit(0),
                )
                CustomizationPath.Component.Type.Choice -> {
                    calculateChoicePrice(path)
                }
                CustomizationPath.Component.Type.Ingredient -> {
                    calculateCustomizationPrice(path, null)
                }
                CustomizationPath.Component.Type.Extra -> {
                    calculateCustomizationPrice(path, null)
                }
                CustomizationPath.Component.Type.Item -> {
                    // An Item inside a choice is priced through that choice's adjust expression;
                    // one with no enclosing choice is priced as a plain item.
                    val choicePath = path.getFirstRootChoiceOfPath()
                    if (choicePath != null) {
                        calculateChoiceOptionPrice(path)
                    } else {
                        calculateItemPrice(path)
                    }
                }
            }
        }

        // The unit price is the bare base price, without customizations or choices.
        val productLookup = repository.findProductById(path.productCode)
        val basePrice = productLookup?.basePrice ?: 0

        // The total adjustment only applies to the root item itself
        val adjust = if (path.components.size == 1) {
            totalAdjust.adjust(
                price = price,
            )
        } else {
            price
        }
        return ProductPriceValue(
            path = path,
            price = priceFormatter.toCurrencyMajorUnit(adjust),
            unitPrice = priceFormatter.toCurrencyMajorUnit(basePrice),
        )
    }
}

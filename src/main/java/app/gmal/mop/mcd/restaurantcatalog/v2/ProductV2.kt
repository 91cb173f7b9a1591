/*
 * Implements a product whose customizations, energy, prices and text summary are read from the
 * version-2 restaurant catalog repository. Ingredient, extra and comment quantities from the
 * product state are resolved to catalog customizations, and each quantity away from the default
 * adds or removes that customization's energy. Choice options get price ladders from a
 * ProductPriceCalculatorV2. Child products created for choices carry a total-price adjust that
 * createProductPriceCalculatorTotalAdjust builds from the parent choice's adjust expression at the
 * option's index, falling back to a shared zero adjust when any lookup fails.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.Environment
import app.gmal.mop.javascript.JavascriptContext
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.Energy
import app.gmal.mop.mcd.restaurantcatalog.EnergyValue
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.ProductPriceCalculator
import app.gmal.mop.mcd.restaurantcatalog.ProductPriceCalculatorState
import app.gmal.mop.mcd.restaurantcatalog.ProductPriceValue
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup.Customization
import app.gmal.mop.mcd.restaurantcatalog.isOptionOf
import app.gmal.mop.mcd.restaurantcatalog.plus
import app.gmal.mop.mcd.restaurantcatalog.round
import app.gmal.mop.mcd.restaurantcatalog.findRootChoice
import app.gmal.mop.mcd.restaurantcatalog.createProductState
import app.gmal.mop.mcd.restaurantcatalog.updateFromBagState
import app.gmal.mop.mcd.restaurantcatalog.getChoices
import app.gmal.mop.mcd.restaurantcatalog.getComments
import app.gmal.mop.mcd.restaurantcatalog.getExtras
import app.gmal.mop.mcd.restaurantcatalog.getIngredients
import app.gmal.mop.state.State
import app.gmal.mop.util.PFlow
import app.gmal.mop.util.asPFlow
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantMenusResponse

/**
 * Product backed by RestaurantCatalogV2Repository; totalPriceAdjust defaults to a zero constant
 * adjust and is passed into every price calculator this product creates.
 */
internal class ProductV2(
        environment: Environment,
        item: RestaurantCatalogItem,
        private val repositoryV2: RestaurantCatalogV2Repository,
        defaultProductStateFactory: DefaultProductStateFactoryV2,
        state: State = createProductState(item, null, environment.logger, defaultProductStateFactory),
        parentPath: CustomizationPath? = null,
        isChoiceOption: Boolean = false,
        private val totalPriceAdjust: ProductPriceCalculatorTotalAdjust = ConstantProductPriceCalculatorTotalAdjust(0),
        private val javascriptContext: JavascriptContext
) : Product(environment, item, repositoryV2, state, parentPath, isChoiceOption, defaultProductStateFactory) {

    /**
     * Energy is scaled by the difference from the default quantity, so the result is a delta:
     * default 1 and quantity 3 gives twice the catalog energy, while quantity 0 gives minus once.
     * If no energy is found, both parts are null.
     */
    private fun calculateCustomizationEnergy(customization: Customization, quantity: Int): Energy {
        val energy= repository.findEnergyById(customization.id)
        val value = (quantity - customization.default)
        return EnergyValue(energy?.energy?.toDouble()?.times(value), energy?.kCal?.toDouble()?.times(value))
    }

    /**
     * Builds display values for a choice option slot; the flag is whether the price is positive,
     * and the energy is formatted into both energy fields.
     */
    private fun createChoiceOptionValues(value: EnergyValue, priceValue: ProductPriceValue, quantity: Int): Product.Values = Product.Values(
            priceValue.price > 0.0,
            repository.canFormatEnergy(value),
            repository.formatCurrency(priceValue.unitPrice.round()),
            repository.formatOptionCurrency(priceValue.price.round()),
            repository.formatEnergy(value),
            repository.formatEnergy(value),
            quantity
    )

    /**
     * Returns null when the path resolves to no catalog customization; otherwise the current
     * values use the quantity stored in state, or the default when absent, plus one value set for
     * each option index from 0 to options.size - 1.
     */
    private fun customization(path: CustomizationPath, customizationState: Map<CustomizationPath, Int>): Product.ValuesGroup? = getCustomization(path)?.let { customization ->
        val values = customizationValues(path, customization, customizationState[path] ?: customization.default)
        Product.ValuesGroup(values, (0 until customization.options.size).map {
            customizationValues(path, customization, it)
        })
    }

    /**
     * Prices index i through a fresh price calculator and pairs it with the energy delta for
     * quantity i.
     */
    private fun customizationValues(path: CustomizationPath, customization: Customization, i: Int): Product.Values {
        val unitPrice = priceCalculator().calculateComponentPriceValue(path, i)
        val energy = calculateCustomizationEnergy(customization, i)
        return Product.Values(
                unitPrice.price > 0.0,
                repository.canFormatEnergy(energy),
                repository.formatOptionCurrency(unitPrice.unitPrice),
                repository.formatOptionCurrency(unitPrice.price),
                repository.formatEnergy(energy),
                repository.formatEnergy(energy),
                i)
    }

    /**
     * Entries whose customization cannot be resolved are dropped, so the list can be shorter than
     * the input maps; comments are appended after ingredients and extras.
     */
    private fun customizationsWithQuantity(
            ingredients: Map<CustomizationPath, Int>,
            extras: Map<CustomizationPath, Int>,
            comments: Map<CustomizationPath, Int> = mapOf()
    ): List<Pair<Customization, Int>> = ArrayList<Pair<Customization, Int>>(
            ingredients.size + extras.size).apply {
        ingredients.entries.mapNotNullTo(this, this@ProductV2::customizationsWithQuantityTransformer)
        extras.entries.mapNotNullTo(this, this@ProductV2::customizationsWithQuantityTransformer)
        comments.entries.mapNotNullTo(this, this@ProductV2::customizationsWithQuantityTransformer)
    }

    /**
     * Returns null instead of a pair when the customization is missing, letting mapNotNullTo skip
     * the entry.
     */
    private fun customizationsWithQuantityTransformer(entry: Map.Entry<CustomizationPath, Int>): Pair<Customization, Int>? =
            Pair(getCustomization(entry.key) ?: return null, entry.value)

    /**
     * The path needs at least two components: the first must be a customization-type component and
     * the second an Item. Anything else throws IllegalArgumentException rather than returning
     * null.
     */
    private fun getCustomization(path: CustomizationPath): Customization? {
        val (component, component2) = if (path.components.size > 1) Pair(path.components[0], path.components[1])
        else throw IllegalArgumentException("invalid ingredient $path")

        if (!component.isCustomizationType) {
            throw IllegalArgumentException("invalid customization $path")
        }

        require(component2.type == CustomizationPath.Component.Type.Item) {
            "invalid customization $path"
        }
        // Looks up the item named by the second component and picks its customization whose id
        // equals the first component's productCode; null if either is missing.
        return repositoryV2.findProductById(component2.productCode)?.customizations
                ?.firstOrNull { it.id == component.productCode }
    }

    /**
     * Comments are not passed here, so they add no energy. The item's own catalog energy is added
     * to the summed deltas; if it is missing, only the deltas are reported.
     */
    override fun aggregateValues() = customizationsFlow { quantity, ingredients, extras, _, calculator ->
        customizationsWithQuantity(ingredients, extras)
                .fold<Pair<Customization, Int>, EnergyValue>(EnergyValue(null, null), {
                    energy, (customization, index) ->
                    energy + calculateCustomizationEnergy(customization, index)
                })
                .let {
                    repositoryV2.findEnergyById(item.id)
                            ?.plus(it)
                            ?: it
                }
                .let {
                    Product.AggregatedValues(
                            quantity,
                            calculator.price().round(),
                            it)
                }
    }

    /**
     * Renumbers the choice's options by their current index order, returning only the paths whose
     * index changes: indexes 0, 2, 3 become 0, 1, 2, giving the mappings 2 to 1 and 3 to 2.
     */
    override fun choiceModificationsAfterQuantityChange(choices: Set<CustomizationPath>, choicePath: CustomizationPath): Map<CustomizationPath, CustomizationPath> = choices
            .filter { it.isOptionOf(choicePath) }
            .sortedBy { it.index }
            .mapIndexed { index, path -> path to path.withIndex(index) }
            .filter { (old, new) -> old != new }
            .toMap()

    /**
     * Produces the values for the copies of this option already selected plus a cumulative price
     * ladder, with one entry for each quantity from 0 to the root choice's maxQuantity.
     */
    override fun choiceOptionValues(option: RestaurantCatalogItem): Product.ValuesGroup {
        val optionPath = path(option)
        val choiceValues = findParentChoice(option).let {
            it to it.findRootChoice()
        }
        val choice = choiceValues.first
        val rootChoice = choiceValues.second
        val choicePath = path(choice)

        val calculator = priceCalculator()

        // Index -1 marks a path that is not a real slot; the base starts with a price of 0.0, and
        // its other value is the option's catalog price, or 0.0 when none is found.
        val base = ProductPriceValue(optionPath.withIndex(-1), 0.0, repositoryV2.findPriceById(option.id)
                ?: 0.0)
        val choiceOptions = getChoices(state)
                .filter { it.isOptionOf(choicePath) }
        // Selected options are the choice's option paths whose last component is this option's
        // product.
        val selectedOptions = choiceOptions
                .filter { it.components.last().productCode == option.id }
        // Prices are summed while the other fields come from the last price value folded in, or
        // from base when nothing is selected.
        val choiceOptionsPrices = selectedOptions
                .map { calculator.priceValue(it) }
                .fold(base, { acc, unitPriceBase -> unitPriceBase.copy(price = acc.price + unitPriceBase.price) })

        // Free slots are the indexes not held by another product's option. Example: maxQuantity 3
        // with index 0 taken gives free [1, 2], slot prices [p1, p2, base] and the ladder [0, p1,
        // p1+p2, p1+p2].
        val choiceOptionUnitPriceValues = (0 until rootChoice.maxQuantity)
                .filter { choiceOptions.none { choiceChoicePath -> choiceChoicePath.productCode != option.id && choiceChoicePath.index == it } }
                .let { indexes ->
                    (0 until rootChoice.maxQuantity).map {
                        // Once the free indexes run out, the remaining slots price as base, whose
                        // price is 0.0, so the ladder stays flat.
                        indexes.getOrNull(it)
                                ?.let { optionPath.withIndex(it) }
                                ?.let(calculator::priceValue)
                                ?: base
                    }
                }
                .fold(mutableListOf(base), { acc, unitPriceBase ->
                    with(acc) {
                        // Each entry adds one more slot's price to the previous total, so the list
                        // index equals the quantity of this option.
                        add(unitPriceBase.copy(price = last().price + unitPriceBase.price))
                    }
                    acc
                })

        // Choice option values carry no energy; both energy parts are null.
        val emptyEnergy = EnergyValue(null, null)
        return Product.ValuesGroup(
                createChoiceOptionValues(emptyEnergy, choiceOptionsPrices, selectedOptions.size),
                choiceOptionUnitPriceValues.mapIndexed { index, unitPriceBase -> createChoiceOptionValues(emptyEnergy, unitPriceBase, index) }
        )
    }

    /**
     * Comment quantities come from state, so the same value building as ingredients and extras
     * applies.
     */
    override fun comment(path: CustomizationPath): Product.ValuesGroup? = customization(path, getComments(state))

    /**
     * The comments map is not used, so only ingredient and extra deltas are summed, starting from
     * null energy.
     */
    override fun componentsTotalEnergy(
            ingredients: Map<CustomizationPath, Int>,
            extras: Map<CustomizationPath, Int>,
            comments: Map<CustomizationPath, Int>
    ): Energy = customizationsWithQuantity(ingredients, extras)
            .fold<Pair<Customization, Int>, EnergyValue>(EnergyValue(null, null), {
                energy, (customization, index) ->
                energy + calculateCustomizationEnergy(customization, index)
            })

    /**
     * Child products get a new default state factory and a total adjust derived from parentPath,
     * so a choice option prices with its parent choice's adjust expression.
     */
    override fun createProduct(item: RestaurantCatalogItem, state: State, parentPath: CustomizationPath?, isChoiceOption: Boolean, totalPriceDiff: Double): Product = ProductV2(
            environment,
            item,
            repositoryV2,
            DefaultProductStateFactoryV2(repositoryV2),
            state,
            parentPath,
            isChoiceOption,
            totalPriceAdjust = createProductPriceCalculatorTotalAdjust(repositoryV2, javascriptContext, parentPath),
            javascriptContext = javascriptContext
    )

    /**
     * Each call builds a new V2 calculator around the given state, sharing this product's
     * JavaScript context and total adjust.
     */
    override fun createProductPriceCalculator(state: ProductPriceCalculatorState, includeAllChoiceOptions: Boolean, itemIsChoiceOption: Boolean): ProductPriceCalculator = ProductPriceCalculatorV2(
            item,
            repositoryV2,
            state,
            ProductPriceCalculatorChoiceAdjust(javascriptContext),
            totalPriceAdjust
    )

    /**
     * A comment appears as its bare name when its quantity differs from the default. Other
     * customizations appear as "+ name" above the default and "- name" below it, and at the
     * default they are left out. Default 0 at 1 and default 1 at 0 give "+ A, - B".
     */
    override fun customizationDescription(): PFlow<String> = customizationsFlow { _, ingredients, extras, comments, _ ->
        customizationsWithQuantity(ingredients, extras, comments)
                .mapNotNull { (customization, i) ->
                    val s = repository.findNameById(customization.id)
                    when {
                        customization.isComment -> {
                            if(i == customization.default) null else s
                        }
                        i > customization.default -> if (!customization.isComment) "+ $s" else s
                        i != customization.default -> "- $s"
                        else -> null
                    }
                }
                .joinToString(", ")
    }.asPFlow(environment)

    override fun extra(path: CustomizationPath): Product.ValuesGroup? = customization(path, getExtras(state))

    override fun ingredient(path: CustomizationPath): Product.ValuesGroup? = customization(path, getIngredients(state))

    companion object {
        // Rebuilds a product from a bag entry: default state for the item, then overwritten from
        // the bag product's selections.
        internal fun fromBagProduct(bagProduct: BagProduct, environment: Environment, repository: RestaurantCatalogV2Repository, javascriptContext: JavascriptContext): Product {
            // Throws IllegalArgumentException when the bag's product code is not in the catalog.
            val item = requireNotNull(repository.findItemById(bagProduct.productCode))
            val v = DefaultProductStateFactoryV2(repository)

            return ProductV2(
                    environment,
                    item,
                    repository,
                    defaultProductStateFactory = v,
                    state = updateFromBagState(createProductState(item, null, environment.logger, v), bagProduct),
                    javascriptContext = javascriptContext
            )
        }
    }
}

/**
 * Single shared zero adjust, used for top-level products and whenever a choice adjust cannot be
 * built.
 */
private val DefaultProductPriceCalculatorTotalAdjust = ConstantProductPriceCalculatorTotalAdjust(0)
/**
 * Returns the zero adjust when there is no parent path; otherwise it finds the parent item and
 * choice for the path and uses the choice's adjust expression at the path's index.
 */
internal fun createProductPriceCalculatorTotalAdjust(repository: RestaurantCatalogV2Repository, javascriptContext: JavascriptContext, parentPath: CustomizationPath?): ProductPriceCalculatorTotalAdjust {
    if(parentPath  == null) {
        return DefaultProductPriceCalculatorTotalAdjust
    }
    try {
        val index = parentPath.index

        // Each missing link in the chain throws IllegalStateException, which the catch below turns
        // into the zero adjust.
        val root = getFirstRootChoiceOfPath(parentPath)
            ?: throw IllegalStateException("Could not find choice in path $parentPath")
        val parentProductPath = getFirstItemOfPath(root) ?: throw IllegalStateException("Could not find parent item path of choice")
        val parentProduct: RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup = repository.findProductById(parentProductPath.productCode)
            ?: throw IllegalStateException("Could not find parent product of choice")
        val parentProductChoice =
            findChoice(parentProduct, root.productCode) ?: throw IllegalStateException("Could not find choice")
        // getOrNull keeps an index outside the adjust list, negative included, on the same
        // fallback path instead of throwing out of bounds.
        val adjust = parentProductChoice.adjust.getOrNull(index)
            ?: throw IllegalStateException("Could not get adjust expression at $index")
        val product = repository.findProductById(parentPath.productCode)
            ?: throw IllegalStateException("Could not find product")
        // Uses the base price of the product named by parentPath itself, not the parent item's
        // base price.
        return ChoiceOptionProductPriceCalculatorTotalAdjust(index, adjust, product.basePrice, ProductPriceCalculatorChoiceAdjust(javascriptContext))
    }
    catch(e: IllegalStateException) {
        // Only IllegalStateException is caught; other exceptions from the repository or path
        // helpers propagate to the caller.
        return DefaultProductPriceCalculatorTotalAdjust
    }
}

/*
 * Models one catalog product backed by the V1 restaurant catalog: it resolves customization paths
 * to recipe ingredients, extras and comments, and turns their quantities into description text,
 * price and energy values. Ingredient, extra and comment lookups go through a path check and then
 * a search of the owning product's recipe in `repositoryV1`. Description and aggregate figures are
 * computed inside `customizationsFlow`, so they are derived from the same quantities and maps, and
 * pricing comes from `ProductPriceCalculatorV1`. Child products built by `createProduct` share the
 * environment, `repositoryV1` and `totalPriceDiff` handling, and each gets its own
 * `DefaultProductStateFactory`.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.Environment
import app.gmal.mop.state.State
import app.gmal.mop.util.PFlow
import app.gmal.mop.util.asPFlow
import kotlinx.coroutines.flow.Flow

/**
 * When no state is given, a default one is built from `item` with no parent path. `totalPriceDiff`
 * is passed to the price calculator, and choice-option pricing subtracts it from every selected
 * option's price.
 */
class ProductV1(
    environment: Environment,
    item: RestaurantCatalogItem,
    private val repositoryV1: RestaurantCatalogV1Repository,
    defaultProductStateFactory: DefaultProductStateFactory,
    state: State = createProductState(
        item = item,
        parentPath = null,
        logger = environment.logger,
        defaultProductStateFactory = defaultProductStateFactory
    ),
    parentPath: CustomizationPath? = null,
    isChoiceOption: Boolean = false,
    private val totalPriceDiff: Double = 0.0
) : Product(
    environment = environment,
    item = item,
    repository = repositoryV1,
    state = state,
    parentPath = parentPath,
    isChoiceOption = isChoiceOption,
    defaultProductStateFactory = defaultProductStateFactory
) {

    companion object {
        /**
         * Rebuilds a product from a bag entry by creating the default state for the catalog item
         * and then overlaying the bag's quantities with `updateFromBagState`.
         */
        internal fun fromBagProduct(
            bagProduct: BagProduct,
            environment: Environment,
            repository: RestaurantCatalogV1Repository
        ): Product {
            // Throws IllegalArgumentException when the bag's product code is not in the catalog,
            // so a stale bag entry fails here.
            val item = requireNotNull(repository.findItemById(bagProduct.productCode))

            // One factory instance is used both to build the initial state and by the product it
            // returns.
            val defaultProductStateFactory = DefaultProductStateFactory()

            val state = updateFromBagState(
                state = createProductState(
                    item = item,
                    parentPath = null,
                    logger = environment.logger,
                    defaultProductStateFactory = defaultProductStateFactory
                ),
                bagProduct = bagProduct
            )

            return ProductV1(
                environment = environment,
                item = item,
                repositoryV1 = repository,
                defaultProductStateFactory = defaultProductStateFactory,
                state = state
            )
        }
    }

    /**
     * Returns the energy change a component causes, not its absolute energy. It is the per-unit
     * energy times (quantity - defaultQuantity); for example default 1, quantity 3 and 50 kCal
     * gives 100 kCal, and quantity 0 gives -50 kCal. If the repository has no energy entry, both
     * fields are null.
     */
    private fun calculateComponentEnergy(
        component: RestaurantCatalogResponse.Store.Product.Recipe.Component,
        quantity: Int
    ): Energy {
        val energy = repository.findEnergyById(component.productCode)
        val f = (quantity - component.defaultQuantity)
        return EnergyValue(
            energy?.energy?.let { it * f },
            energy?.kCal?.let { it * f }
        )
    }

    /**
     * Returns ingredients first, then extras, then comments, which is the order the description
     * text uses. Paths whose recipe entry is not found are dropped silently, but malformed paths
     * still throw from the `getRecipe*` helpers.
     */
    private fun componentsWithQuantity(
        ingredients: Map<CustomizationPath, Int>,
        extras: Map<CustomizationPath, Int>,
        comments: Map<CustomizationPath, Int> = emptyMap()
    ): List<Pair<RestaurantCatalogResponse.Store.Product.Recipe.Component, Int>> {
        val ingredientsWithQuantity = ingredients.mapNotNull { (e, v) -> getRecipeIngredient(e)?.let { it to v } }
        val extrasWithQuantity = extras.mapNotNull { (e, v) -> getRecipeExtra(e)?.let { it to v } }
        val commentsWithQuantity = comments.mapNotNull { (e, v) -> getRecipeComment(e)?.let { it to v } }
        return ingredientsWithQuantity + extrasWithQuantity + commentsWithQuantity
    }

    /**
     * Comments show their bare name only when the quantity differs from the default. Ingredients
     * and extras show "+ name" above the default and "- name" below it, for example "+ Cheese, -
     * Pickles". Components at their default quantity produce no text.
     */
    override fun customizationDescription(): PFlow<String> {
        return customizationsFlow { _, ingredients, extras, comments, _ ->
            componentsWithQuantity(ingredients, extras, comments).mapNotNull { (component, quantity) ->
                val description = repository.findNameById(component.productCode)
                if (component is RestaurantCatalogResponse.Store.Product.Recipe.Comment) {
                    if (quantity == component.defaultQuantity) {
                        null
                    } else {
                        description
                    }
                } else {
                    when {
                        quantity > component.defaultQuantity -> "+ $description"
                        quantity == component.defaultQuantity -> null
                        else -> "- $description"
                    }
                }
            }.joinToString(", ")
        }.asPFlow(environment)
    }

    /**
     * Comments are left out of the energy sum. The price is the calculator's total, rounded.
     */
    internal override fun aggregateValues(): Flow<AggregatedValues> {
        return customizationsFlow { quantity, ingredients, extras, _, calculator ->
            val customizationsComponents = componentsWithQuantity(ingredients, extras)

            val totalPrice = calculator.price().round()
            val totalEnergy = customizationsComponents
                .fold(EnergyValue(null, null) as Energy) { result: Energy, value ->
                    result + calculateComponentEnergy(value.first, value.second)
                }

            val productEnergy = repositoryV1.findProductById(item.id)?.nutrition
            // The product's own nutrition plus the component deltas is used when present. If the
            // product has no nutrition, or the addition yields null, only the component deltas are
            // reported.
            val aggregatedEnergy = productEnergy?.let { (it + totalEnergy) ?: totalEnergy } ?: totalEnergy

            AggregatedValues(quantity, totalPrice, aggregatedEnergy)
        }
    }

    /**
     * Sums the energy deltas of ingredients and extras only, using the same per-component rule as
     * `aggregateValues`.
     */
    internal override fun componentsTotalEnergy(
        ingredients: Map<CustomizationPath, Int>,
        extras: Map<CustomizationPath, Int>,
        comments: Map<CustomizationPath, Int>
    ): Energy {
        return componentsWithQuantity(ingredients, extras).fold(EnergyValue(null, null) as Energy) { result, (component, quantity) ->
            result + calculateComponentEnergy(component, quantity)
        }
    }

    /**
     * Child products get a fresh state factory but keep this product's environment and V1
     * repository.
     */
    internal override fun createProduct(
        item: RestaurantCatalogItem,
        state: State,
        parentPath: CustomizationPath?,
        isChoiceOption: Boolean,
        totalPriceDiff: Double
    ): Product {
        return ProductV1(
            environment = environment,
            item = item,
            repositoryV1 = repositoryV1,
            defaultProductStateFactory = DefaultProductStateFactory(),
            state = state,
            parentPath = parentPath,
            isChoiceOption = isChoiceOption,
            totalPriceDiff = totalPriceDiff
        )
    }

    override internal fun createProductPriceCalculator(
        state: ProductPriceCalculatorState,
        includeAllChoiceOptions: Boolean,
        itemIsChoiceOption: Boolean
    ): ProductPriceCalculator {
        return ProductPriceCalculatorV1(
            item = item,
            repositoryV1 = repositoryV1,
            state = state,
            includeAllChoiceOptions = includeAllChoiceOptions,
            itemIsChoiceOption = isChoiceOption,
            totalPriceDiff = totalPriceDiff
        )
    }

    /**
     * Choice options carry no energy of their own here, so `energy` is whatever the caller passes.
     * The price counts as visible only when it is strictly positive, so a zero upcharge hides it.
     */
    private fun createChoiceOptionValues(
        product: ProductV1,
        energy: EnergyValue,
        priceValue: ProductPriceValue,
        quantity: Int
    ): Values {
        // price
        val priceVisible = priceValue.price > 0.0
        // The unit price uses the plain currency format, and the option price uses the option
        // format.
        val unitPrice = product.repository.formatCurrency(priceValue.unitPrice)
        val price = product.repository.formatOptionCurrency(priceValue.price)

        // energy
        val energyVisible = product.repository.canFormatEnergy(energy)
        val energyContent = product.repository.formatEnergy(energy)
        val energyKi = product.repository.formatEnergy(energy)

        return Values(priceVisible, energyVisible, unitPrice, price, energyContent, energyKi, quantity)
    }

    /**
     * Builds the displayed values for one ingredient or extra at a given quantity, so each entry
     * in an options list is priced and costed on its own.
     */
    private fun componentValues(
        path: CustomizationPath,
        component: RestaurantCatalogResponse.Store.Product.Recipe.Component,
        quantity: Int
    ): Values {
        val priceValue = priceCalculator().calculateComponentPriceValue(path, quantity)
        val energy = calculateComponentEnergy(component, quantity)

        // price
        val priceVisible = priceValue.price > 0.0
        val unitPrice = repository.formatOptionCurrency(priceValue.unitPrice)
        val price = repository.formatOptionCurrency(priceValue.price)

        // energy
        val energyVisible = repository.canFormatEnergy(energy)
        val energyContent = repository.formatEnergy(energy)
        val energyKi = repository.formatEnergy(energy)

        return Values(priceVisible, energyVisible, unitPrice, price, energyContent, energyKi, quantity)
    }

    /**
     * Comments have no price or energy, so every display field is hidden or empty and only the
     * quantity is kept.
     */
    private fun commentValues(quantity: Int): Values {
        return Values(
            unitPriceVisible = false,
            priceVisible = false,
            unitPrice = "",
            price = "",
            energyContent = "",
            energyKi = "",
            actualQuantity = quantity
        )
    }

    /**
     * A malformed path throws, while a well-formed path with no matching recipe entry returns
     * null. Callers therefore treat null as "not in the recipe" and never as "bad path".
     */
    private fun getRecipeIngredient(path: CustomizationPath): RestaurantCatalogResponse.Store.Product.Recipe.Ingredient? {
        if (path.components.size <= 1) {
            throw IllegalArgumentException("invalid ingredient $path")
        }

        // last component is the ingredient, the one before it is the owning item
        val (typeComponent, itemComponent) = path.components.asReversed()
        if (typeComponent.type != CustomizationPath.Component.Type.Ingredient) {
            throw IllegalArgumentException("invalid ingredient $path")
        }
        if (itemComponent.type != CustomizationPath.Component.Type.Item) {
            throw IllegalArgumentException("invalid ingredient $path")
        }

        return getRecipeIngredient(itemComponent.productCode, typeComponent)
    }

    private fun getRecipeIngredient(
        productCode: Long,
        component: CustomizationPath.Component
    ): RestaurantCatalogResponse.Store.Product.Recipe.Ingredient? {
        // Returns null if the owning product, its recipe or its ingredient list is missing. The
        // first match by product code wins.
        return repositoryV1.findProductById(productCode)?.recipe?.ingredients?.firstOrNull { it.productCode == component.productCode }
    }

    /**
     * `selected` uses the stored quantity, or the recipe default when none is stored. `options`
     * has one entry per quantity from min to max inclusive, so min 0 and max 2 gives entries for
     * 0, 1 and 2. An inverted range gives an empty list.
     */
    internal override fun ingredient(path: CustomizationPath): ValuesGroup? {
        val component = getRecipeIngredient(path) ?: return null
        val componentState = state.ingredients[path]

        val componentValues = ValuesGroup(
            selected = componentValues(path, component, componentState ?: component.defaultQuantity),
            options = (component.minQuantity..component.maxQuantity).map {
                componentValues(path, component, it)
            }
        )
        return componentValues
    }

    /**
     * Uses the same path rules as ingredients, but the last component must be an Extra.
     */
    private fun getRecipeExtra(path: CustomizationPath): RestaurantCatalogResponse.Store.Product.Recipe.Extra? {
        if (path.components.size <= 1) {
            throw IllegalArgumentException("invalid extra $path")
        }

        val (typeComponent, itemComponent) = path.components.asReversed()
        if (typeComponent.type != CustomizationPath.Component.Type.Extra) {
            throw IllegalArgumentException("invalid extra $path")
        }
        if (itemComponent.type != CustomizationPath.Component.Type.Item) {
            throw IllegalArgumentException("invalid extra $path")
        }

        return getRecipeExtra(itemComponent.productCode, typeComponent)
    }

    private fun getRecipeExtra(
        productCode: Long,
        component: CustomizationPath.Component
    ): RestaurantCatalogResponse.Store.Product.Recipe.Extra? {
        return repositoryV1.findProductById(productCode)?.recipe?.extras?.firstOrNull { it.productCode == component.productCode }
    }

    /**
     * Built like `ingredient` but reads `state.extras`, so ingredient and extra quantities are
     * stored separately even for the same product code.
     */
    internal override fun extra(path: CustomizationPath): ValuesGroup? {
        val component = getRecipeExtra(path) ?: return null
        val componentState = state.extras[path]
        val componentValues = ValuesGroup(
            selected = componentValues(path, component, componentState ?: component.defaultQuantity),
            options = (component.minQuantity..component.maxQuantity).map {
                componentValues(path, component, it)
            }
        )
        return componentValues
    }

    /**
     * Uses the same path rules as ingredients, but the last component must be a Comment.
     */
    private fun getRecipeComment(path: CustomizationPath): RestaurantCatalogResponse.Store.Product.Recipe.Comment? {
        if (path.components.size <= 1) {
            throw IllegalArgumentException("invalid comment $path")
        }

        val (typeComponent, itemComponent) = path.components.asReversed()
        if (typeComponent.type != CustomizationPath.Component.Type.Comment) {
            throw IllegalArgumentException("invalid comment $path")
        }
        if (itemComponent.type != CustomizationPath.Component.Type.Item) {
            throw IllegalArgumentException("invalid comment $path")
        }

        return getRecipeComment(itemComponent.productCode, typeComponent)
    }

    private fun getRecipeComment(
        productCode: Long,
        component: CustomizationPath.Component
    ): RestaurantCatalogResponse.Store.Product.Recipe.Comment? {
        return repositoryV1.findProductById(productCode)?.recipe?.comments?.firstOrNull { it.productCode == component.productCode }
    }

    /**
     * Uses comment values, so every option shows only its quantity, with no price or energy.
     */
    internal override fun comment(path: CustomizationPath): ValuesGroup? {
        val component = getRecipeComment(path) ?: return null
        val componentState = state.comments[path]
        val componentValues = ValuesGroup(
            selected = commentValues(componentState ?: component.defaultQuantity),
            options = (component.minQuantity..component.maxQuantity).map {
                commentValues(it)
            }
        )
        return componentValues
    }

    /**
     * Computes what an option inside a choice costs relative to the choice's reference pricing. It
     * returns one value for the current selection count and one per possible count up to the root
     * choice's maximum.
     */
    override fun choiceOptionValues(option: RestaurantCatalogItem): ValuesGroup {
        val parentChoice = findParentChoice(option)
        val rootChoice = findRootChoice(parentChoice)

        val parentPath = path(parentChoice)
        val rootPath = path(rootChoice)

        val calculator = priceCalculator()

        // Only selections under this option's parent choice count, and `setOptions.size` is how
        // many times this specific option is chosen.
        val setChoices = state.choices.filter { isOptionOf(it, parentPath) }
        val setOptions = setChoices.filter { it.components.last().productCode == option.id }

        // sum of products reference programing prices
        val referenceProgramingPricesSum = calculator.price(rootPath + choiceOptionReferencePricePathComponent)

        // option program calculated price as is
        val optionProgramCalculatedCost = calculator.priceValue(parentPath + itemComp(option.id, -1))
        val optionBasedPrice = optionProgramCalculatedCost.copy(
            price = (optionProgramCalculatedCost.price - referenceProgramingPricesSum).round()
        )

        // This is false when the parent choice's product or its tags are missing.
        val forceUpcharge =
            parentChoice.productCode
                .let { repositoryV1.findProductById(it)?.tags?.contains("FORCE_UPCHARGE") } ?: false

        // A reference price is only looked up for options that are selected, so an unselected
        // option never enters the upcharge branch.
        val referencePrice: Double? = if (setOptions.size == 0) {
            null
        } else {
            rootChoice.referencePriceProductCode?.let { repository.findPriceById(it.toLong()) }
        }

        // The upcharge rule applies when a reference price exists and either the choice is not
        // cost-inclusive, or it is force-upcharged, cost-inclusive and has a positive charge
        // threshold.
        val costInclusive: Boolean = referencePrice != null &&
            (forceUpcharge && parentChoice.costInclusive && parentChoice.chargeThreshold > 0 || !parentChoice.costInclusive)

        // An unselected option is shown at 0. Under the upcharge rule the price is the option
        // price minus the reference, floored at 0; for example 2.50 against 2.00 gives 0.50, and
        // 1.80 gives 0.
        val optionValue: ProductPriceValue = when {
            setOptions.size == 0 ->
                optionBasedPrice.copy(price = 0.0)
            costInclusive -> {
                // Throws IllegalArgumentException if the option has no catalog price.
                val optionCost = requireNotNull(repository.findPriceById(option.id)).toDouble()
                if (optionCost > referencePrice!!) {
                    val calculatedOptionCost = optionCost - referencePrice
                    // choice has price so we subtract the refernce programing price from option price
                    optionBasedPrice.copy(price = calculatedOptionCost)
                } else {
                    optionBasedPrice.copy(price = 0.0)
                }
            }
            else ->
                // if choice is cost free then we bill the ala carte price of individual option path
                setOptions.map { path ->
                    val calc = calculator.priceValue(path)
                    // Each selected path is priced separately and reduced by the reference sum and
                    // `totalPriceDiff`, then combined with `sum()`. For example, a 3.00 path with
                    // a 2.00 reference sum and no diff contributes 1.00.
                    calc.copy(price = (calc.price - referenceProgramingPricesSum - totalPriceDiff).round())
                }.sum()
        }

        val choiceSelected: Int = setOptions.size

        // For maxQuantity 2 and one selection, this gives 0 times the base, then `optionValue`,
        // then 2 times the base. Only the current count uses the computed value, and the other
        // counts scale the base upcharge.
        val options: List<Pair<Int, ProductPriceValue>> = (0..rootChoice.maxQuantity).map { quantity ->
            if (quantity == choiceSelected) {
                quantity to optionValue
            } else {
                quantity to optionBasedPrice.copy(price = optionBasedPrice.price * quantity)
            }
        }

        // Choice options report no energy, so energy visibility depends only on whether the
        // repository can format an empty value.
        val energyValue = EnergyValue(null, null)

        return ValuesGroup(
            selected = createChoiceOptionValues(
                product = this,
                energy = energyValue,
                quantity = choiceSelected,
                priceValue = optionValue
            ),
            options = options.map { (quantity, priceValue) ->
                createChoiceOptionValues(
                    product = this,
                    energy = energyValue,
                    quantity = quantity,
                    priceValue = priceValue
                )
            }
        )
    }
}

/*
 * Models one configurable menu product whose selections live in a State: quantity, uuid, maps from
 * CustomizationPath to quantity for ingredients, extras and comments, and a set of selected
 * choice-option paths. Mutators (quantity setters, choice selection, resets) write into that
 * State, and value methods build a ProductPriceCalculator from a snapshot of it and format prices
 * and energy through the repository. The flow-based methods combine the State's per-key flows, so
 * their values are recomputed whenever one of those keys changes; toBagProduct takes the first
 * emission of those flows. A choice option can be split out as a child Product rooted at a single
 * item path with createChoiceOptionProduct and merged back with selectChoice(Product), while
 * saveState and restoreState keep a stack of snapshots.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.javascript.JavascriptContext
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem.Recipe.Component
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.ProductPriceCalculatorState
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.ProductPriceValue
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup.Customization
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository
import app.gmal.mop.mcd.restaurantcatalog.repository.findChoice
import app.gmal.mop.mcd.restaurantcatalog.service.ProductPriceCalculator
import app.gmal.mop.mcd.restaurantcatalog.service.ProductPriceCalculatorImplementation
import app.gmal.mop.mcd.restaurantcatalog.states.DefaultProductStateFactoryV2
import app.gmal.mop.mcd.restaurantcatalog.utils.ChoiceOptionProductPriceCalculatorTotalAdjust
import app.gmal.mop.mcd.restaurantcatalog.utils.ConstantProductPriceCalculatorTotalAdjust
import app.gmal.mop.mcd.restaurantcatalog.utils.ProductPriceCalculatorChoiceAdjust
import app.gmal.mop.mcd.restaurantcatalog.utils.ProductPriceCalculatorTotalAdjust
import app.gmal.mop.mcd.restaurantcatalog.utils.getFirstItemOfPath
import app.gmal.mop.mcd.restaurantcatalog.utils.getFirstRootChoiceOfPath
import app.gmal.mop.mcd.restaurantcatalog.utils.isCustomizationType
import app.gmal.mop.mcd.restaurantcatalog.utils.withIndex
import app.gmal.mop.state.State
import app.gmal.mop.state.prop
import app.gmal.mop.util.asPFlow
import com.ralnotra.core.utils.PFlow
import com.ralnotra.core.utils.PNullableResult
import com.ralnotra.lib.gmalmopcore.utils.AttributeKey
import com.ralnotra.lib.gmalmopcore.utils.Attributes
import com.ralnotra.lib.gmalmopcore.utils.Disposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Holds no selection data of its own beyond the saved-snapshot stack; every selection is read from
 * and written to state, which is required here, and totalPriceAdjust defaults to a constant adjust
 * of 0.
 */
@OptIn(ExperimentalUuidApi::class)
class Product(
    val item: RestaurantCatalogItem,
    internal val repository: RestaurantCatalogRepository,
    internal val parentPath: CustomizationPath? = null,
    internal val state: State,
    internal val defaultProductStateFactory: DefaultProductStateFactory,
    internal val promotionId: Int? = null,
    internal val promotionName: String? = null,
    private val totalPriceAdjust: ProductPriceCalculatorTotalAdjust = ConstantProductPriceCalculatorTotalAdjust(0),
    private val javascriptContext: JavascriptContext,
    private val priceFormatter: CurrencyMajorUnitFormatter
) : Disposable {

    /**
     * Same inputs as the primary constructor but with state before parentPath and nullable; a null
     * state is replaced by one built with createProductState from the item and the given factory.
     */
    constructor(
        item: RestaurantCatalogItem,
        repository: RestaurantCatalogRepository,
        state: State? = null,
        parentPath: CustomizationPath? = null,
        defaultProductStateFactory: DefaultProductStateFactory,
        promotionId: Int? = null,
        promotionName: String? = null,
        totalPriceAdjust: ProductPriceCalculatorTotalAdjust = ConstantProductPriceCalculatorTotalAdjust(0),
        javascriptContext: JavascriptContext,
        priceFormatter: CurrencyMajorUnitFormatter
    ) : this(
        item,
        repository,
        parentPath,
        state ?: createProductState(item, null, defaultProductStateFactory),
        defaultProductStateFactory,
        promotionId,
        promotionName,
        totalPriceAdjust,
        javascriptContext,
        priceFormatter
    )

    companion object {
        // Shared zero adjust, returned for top-level products and whenever a choice-slot adjust
        // cannot be derived.
        private val noAdjust = ConstantProductPriceCalculatorTotalAdjust(0)

        // Derives the total-price adjust for a product that fills a choice slot by walking from
        // the path to the choice definition: root choice of the path, the first item above that
        // choice, that item's product, the choice in that product, the adjust expression at the
        // slot, and finally the filling product's base price. Each lookup that fails calls
        // error(), and the IllegalStateException it raises is turned into noAdjust. For example,
        // slot 2 with a two-entry adjust list gives getOrNull(2) == null and so noAdjust.
        private fun createProductPriceCalculatorTotalAdjust(
            repository: RestaurantCatalogRepository,
            javascriptContext: JavascriptContext,
            path: CustomizationPath?
        ): ProductPriceCalculatorTotalAdjust {
            // Only products created for a choice slot have a parent path, so top-level products
            // never get an adjust.
            if (path == null)
                return noAdjust
            return try {
                // The index carried by the path is used as the position in the choice's adjust
                // list.
                val slot = path.index
                val parentRootChoice = path.getFirstRootChoiceOfPath()
                    ?: error("Could not find choice in path $path")
                val parentItemPath = parentRootChoice.getFirstItemOfPath()
                    ?: error("Could not find parent item path of choice")
                val parentProduct = repository.findProductById(parentItemPath.productCode)
                    ?: error("Could not find parent product of choice")
                val choice = parentProduct.findChoice(parentRootChoice.productCode)
                    ?: error("Could not find choice")
                val adjust = choice.adjust.getOrNull(slot)
                    ?: error("Could not get adjust expression at $slot")
                val product = repository.findProductById(path.productCode)
                    ?: error("Could not find product")
                ChoiceOptionProductPriceCalculatorTotalAdjust(
                    slot,
                    adjust,
                    product.basePrice,
                    ProductPriceCalculatorChoiceAdjust(javascriptContext)
                )
            } catch (_: IllegalStateException) {
                // Only IllegalStateException is caught; any other exception from the repository or
                // path helpers propagates to the caller.
                noAdjust
            }
        }

        // Rebuilds a Product from a bag entry: the item is found by code, group id and group name,
        // the item's default state is created and then updated from the bag product. It always
        // uses DefaultProductStateFactoryV2 and no parent path, so the result carries the zero
        // total adjust.
        fun fromBagProduct(
            bagProduct: BagProduct,
            repository: RestaurantCatalogRepository,
            javascriptContext: JavascriptContext,
            priceFormatter: CurrencyMajorUnitFormatter
        ): Product {
            // A bag entry whose item is no longer in the catalog makes this throw
            // IllegalArgumentException.
            val item = repository.findItemById(bagProduct.productCode, bagProduct.groupId, bagProduct.groupName)
                ?: throw IllegalArgumentException("Required value was null.")
            val stateFactory = DefaultProductStateFactoryV2(repository)
            // Defaults come first so updateFromBagState is applied on top of a complete state for
            // this item.
            val state = createProductState(item, null, stateFactory).updateFromBagState(bagProduct)
            return Product(
                item,
                repository,
                null,
                state,
                stateFactory,
                javascriptContext = javascriptContext,
                priceFormatter = priceFormatter
            )
        }
    }

    /**
     * Delegated to state, so writes are seen by every flow observing productQuantityKey, such as
     * baseValues and totalValues.
     */
    var quantity: Int by state.prop(productQuantityKey)

    /**
     * Stored in state like quantity; resetProduct does not change it.
     */
    var uuid: Uuid by state.prop(productUuidKey)

    /**
     * LIFO stack of snapshots: saveState pushes, restoreState pops the most recent one.
     */
    private val savedStates = ArrayList<Attributes>()

    /**
     * Recomputed on every access from current state, so enabling or removing an ingredient changes
     * which nested choices appear.
     */
    val allChoices: List<Component.Choice>
        get() = collectChoices(item)

    /**
     * True when every collected choice's root is fulfilled; with no choices at all it is true.
     */
    val hasChoiceSolution: Boolean
        get() = allChoices.all(::hasSolution)

    /**
     * A new builder rooted at this product's item is made per call, so paths are always relative
     * to the whole product.
     */
    internal fun path(component: Component): CustomizationPath =
        CustomizationPathBuilder(item).build(component)

    /**
     * The root is this.item, not the parameter, which is the item whose path is built; slot
     * defaults to 0.
     */
    internal fun path(item: RestaurantCatalogItem, slot: Int = 0): CustomizationPath =
        CustomizationPathBuilder(this.item).build(item, slot)

    /**
     * Checks the choice returned by findRootChoice rather than the given choice, so asking about a
     * nested choice reports on the whole root choice tree.
     */
    fun hasSolution(choice: Component.Choice): Boolean {
        val rootChoice = findRootChoice(choice)
        return isChoiceFulfilled(rootChoice, path(rootChoice))
    }

    /**
     * Comments reset to an empty map, while extras, ingredients and choices below are reset to the
     * factory's defaults for the whole item.
     */
    fun resetComments(): Map<CustomizationPath, Int>? =
        state.put(commentsKey, emptyMap())

    fun resetExtras(): Map<CustomizationPath, Int>? =
        state.put(extrasKey, defaultProductStateFactory.createDefaultExtrasState(item))

    fun resetIngredients(): Map<CustomizationPath, Int>? =
        state.put(ingredientsKey, defaultProductStateFactory.createDefaultIngredientState(item))

    fun resetChoices(): Set<CustomizationPath>? =
        state.put(choicesKey, defaultProductStateFactory.createDefaultChoicesState(item))

    /**
     * Quantity goes back to 1 and all four selection keys are reset; uuid and the saved snapshots
     * are left as they are.
     */
    fun resetProduct() {
        state.put(productQuantityKey, 1)
        resetIngredients()
        resetExtras()
        resetComments()
        resetChoices()
    }

    /**
     * Item-scoped variant; slot -1 resets every slot the item currently occupies as a choice
     * option, see resetItemState.
     */
    fun resetComments(item: RestaurantCatalogItem, slot: Int = -1) {
        resetItemState(state, commentsKey, item, slot, emptyMap())
    }

    fun resetExtras(item: RestaurantCatalogItem, slot: Int = -1) {
        // The builder is rooted at this.item so the default entries are keyed by paths from the
        // product root, matching the keys already in state.
        val builder = CustomizationPathBuilder(this.item)
        resetItemState(state, extrasKey, item, slot, defaultProductStateFactory.createDefaultExtrasState(item, builder))
    }

    fun resetIngredients(item: RestaurantCatalogItem, slot: Int = -1) {
        val builder = CustomizationPathBuilder(this.item)
        resetItemState(
            state,
            ingredientsKey,
            item,
            slot,
            defaultProductStateFactory.createDefaultIngredientState(item, builder)
        )
    }

    /**
     * Only ingredients, extras and comments count; an item whose recipe has only choices reports
     * false, and an item without a recipe always does.
     */
    fun canCustomize(): Boolean {
        val recipe = item.recipe ?: return false
        return recipe.ingredients.isNotEmpty() || recipe.extras.isNotEmpty() || recipe.comments.isNotEmpty()
    }

    /**
     * Option path = parent choice path + one Item component carrying the slot and option id, e.g.
     * a choice path ending in Choice C with slot 1 and option X gives ...Choice C, Item(1, X).
     */
    private fun buildChoiceOptionPath(item: RestaurantCatalogItem, slot: Int): CustomizationPath =
        path(findParentChoice(item)) + CustomizationPath.Component(
            CustomizationPath.Component.Type.Item,
            slot,
            item.id
        )

    /**
     * A valid option sits under an ingredient whose grandparent object is a Choice, i.e. choice →
     * (intermediate) → ingredient → option; anything else throws IllegalArgumentException.
     */
    internal fun findParentChoice(option: RestaurantCatalogItem): Component.Choice {
        val ingredient = option.parent?.obj as? Component.Ingredient
            ?: throw IllegalArgumentException("option is not a valid choice option: parent must be an ingredient")
        return ingredient.parent?.obj?.parent?.obj as? Component.Choice
            ?: throw IllegalArgumentException("option is not a valid choice option: parent must be a choice")
    }

    /**
     * Free slots = root choice maxQuantity minus the selected paths that are options of the root
     * choice; e.g. maxQuantity 3 with two selections gives 1.
     */
    fun numberOfAvailableSlots(choice: Component.Choice): Int {
        val rootChoice = findRootChoice(choice)
        val slottedChoicePath = path(rootChoice)
        return rootChoice.maxQuantity - state.choices.count { it.isOptionOf(slottedChoicePath) }
    }

    internal fun numberOfAvailableSlots(option: RestaurantCatalogItem): Int =
        numberOfAvailableSlots(findParentChoice(option))

    /**
     * Counts only slots under the option's parent choice whose last component names this option,
     * so other options in the same choice are excluded.
     */
    internal fun numberOfOccupiedSlots(option: RestaurantCatalogItem): Int {
        val parentChoicePath = path(findParentChoice(option))
        return state.choices
            .filter { it.isOptionOf(parentChoicePath) }
            .count { it.components.last().productCode == option.id }
    }

    fun selectChoice(option: RestaurantCatalogItem, slot: Int) {
        // Goes through addChoicePath, so whatever held the slot before, including its nested
        // selections, is replaced.
        addChoicePath(buildChoiceOptionPath(option, slot))
    }

    /**
     * Merges a child Product, as made by createChoiceOptionProduct, back into this product. The
     * child's paths all start with one root Item component, which is dropped and replaced by the
     * child's parentPath; e.g. child key [Item(0, X), Ingredient Y] with parentPath [..., Choice
     * C, Item(1, X)] becomes [..., Choice C, Item(1, X), Ingredient Y]. A child without parentPath
     * throws IllegalArgumentException.
     */
    fun selectChoice(product: Product) {
        val productParentPath = product.parentPath
            ?: throw IllegalArgumentException("product does not have a parentPath")
        val productState = product.state
        // the product's parent path is the choice option path it fills
        addChoicePath(productParentPath)
        // move the product's customizations below its parent path
        val ingredients = productState.ingredients.mapKeys { (path, _) ->
            CustomizationPath(productParentPath.components + path.components.subList(1, path.components.size))
        }
        // Extras, comments and choices are re-keyed exactly like ingredients, so all four maps
        // stay aligned under the same parent path.
        val extras = productState.extras.mapKeys { (path, _) ->
            CustomizationPath(productParentPath.components + path.components.subList(1, path.components.size))
        }
        val comments = productState.comments.mapKeys { (path, _) ->
            CustomizationPath(productParentPath.components + path.components.subList(1, path.components.size))
        }
        val choices = productState.choices.map { path ->
            CustomizationPath(productParentPath.components + path.components.subList(1, path.components.size))
        }
        // Map + keeps the right-hand entry on duplicate keys, so the child's quantities win over
        // existing ones for the same path.
        state.update(ingredientsKey) { ingredientState -> ingredientState.orEmpty() + ingredients }
        state.update(extrasKey) { extrasState -> extrasState.orEmpty() + extras }
        state.update(commentsKey) { commentsState -> commentsState.orEmpty() + comments }
        // addChoicePath has already cleared the slot and its nested choices, so these re-keyed
        // child choices are added into a clean subtree.
        state.update(choicesKey) { choicesState -> choicesState.orEmpty() + choices }
    }

    /**
     * Puts an option path into its slot. The slot comes from the last component, the option is
     * resolved against this item, and the path is rebuilt from the parent choice so its form
     * matches what path() produces.
     */
    private fun addChoicePath(optionPath: CustomizationPath) {
        val slot = optionPath.components.last().index
        val option = resolve<RestaurantCatalogItem>(optionPath)
        val parentChoice = findParentChoice(option)
        val rootChoice = findRootChoice(parentChoice)
        // Valid slots are 0 until maxQuantity of the root choice; e.g. maxQuantity 2 rejects slot
        // 2 with IllegalArgumentException.
        require(slot >= 0 && slot < rootChoice.maxQuantity) { "invalid slot $slot" }
        val newPath = path(parentChoice) + CustomizationPath.Component(
            CustomizationPath.Component.Type.Item,
            slot,
            option.id
        )
        val rootChoicePath = path(rootChoice)
        val choices = state.choices
        // Occupants are matched against the root choice with the same slot index, so a selection
        // at that slot in any nested choice under the root is also replaced.
        val slotOccupants = choices
            .filter { it.isOptionOf(rootChoicePath) }
            .filter { it.components.last().index == slot }
        // drop whatever occupies the slot, including its nested selections
        val remaining = choices
            .filter { choice -> slotOccupants.none { choice.startsWith(it) } }
            .toSet()
        // The whole set is replaced in one put, so observers see one change rather than a removal
        // followed by an addition.
        state.put(choicesKey, remaining + newPath)
    }

    /**
     * Builds display values for one option of a choice: current is the summed value of every slot
     * this option already holds in its parent choice, and values has maxQuantity + 1 entries where
     * entry k is the cumulative value of placing k copies into the slots not held by other
     * options.
     */
    fun choiceOptionValues(option: RestaurantCatalogItem): ValuesGroup {
        val primaryOptionPath = path(option)
        val parentChoice = findParentChoice(option)
        val rootChoice = findRootChoice(parentChoice)
        val parentChoicePath = path(parentChoice)
        val priceCalculator = priceCalculator()

        // Base values
        val base = ProductPriceValue(
            primaryOptionPath.withIndex(-1),
            0.0,
            repository.findPriceById(option.id) ?: 0.0
        )

        // Current values
        val pathsWithOption = state.choices
            .filter { it.isOptionOf(parentChoicePath) }
        // The slots already held by this option; their count becomes current's quantity.
        val pathsForCost = pathsWithOption
            .filter { it.components.last().productCode == option.id }

        // slots not taken by another option
        val availableSlots = (0 until rootChoice.maxQuantity)
            .filter { slot ->
                pathsWithOption.none { it.productCode != option.id && it.index == slot }
            }
            .sorted()

        // Each fold step copies the newest value with the accumulated price, so fields other than
        // price come from the last slot, or from base when the option holds no slot.
        val optionValue = pathsForCost
            .map { priceCalculator.priceValue(it) }
            .fold(initial = base) { acc, value ->
                value.copy(price = acc.price + value.price)
            }

        // Entry i uses the i-th free slot's value, falling back to base once the free slots run
        // out. runningFold then prefixes base and accumulates; e.g. maxQuantity 3 with only slots
        // 0 and 2 free gives base, base+p0, base+p0+p2, and a last step that adds base's own price
        // instead of a slot price.
        val optionValues = (0 until rootChoice.maxQuantity)
            .map { index ->
                availableSlots.getOrNull(index)
                    ?.let { priceCalculator.priceValue(primaryOptionPath.withIndex(it)) }
                    ?: base
            }
            // Current values are always first
            .runningFold(initial = base) { acc, value ->
                value.copy(price = acc.price + value.price)
            }

        // Energy is looked up once for the option and is not scaled by the quantity passed to
        // buildValues.
        val energy = repository.findEnergyById(option.id)
        val current = buildValues(energy, optionValue, pathsForCost.size)
        return ValuesGroup(
            current = current,
            values = optionValues.mapIndexed { index, value -> buildValues(energy, value, index) }
        )
    }

    /**
     * Returns the option item in the given slot of the choice, or null when that slot is empty;
     * with several matches the first found is used.
     */
    fun choiceOption(
        choice: Component.Choice,
        slot: Int
    ): RestaurantCatalogItem? {
        val choicePath = path(choice)
        val optionPath = state.choices
            .filter { it.isOptionOf(choicePath) }
            .firstOrNull { it.components.last().index == slot }
            ?: return null
        return resolve<RestaurantCatalogItem>(optionPath)
    }

    /**
     * Renumbers the options of choicePath so their slots become 0..n-1 in their current order and
     * returns only the paths whose index changes; e.g. options at 0, 2 and 3 map 2→1 and 3→2.
     */
    internal fun choiceModificationsAfterQuantityChange(
        choices: Set<CustomizationPath>,
        choicePath: CustomizationPath
    ): Map<CustomizationPath, CustomizationPath> =
        choices
            .filter { it.isOptionOf(choicePath) }
            .sortedBy { it.index }
            // renumber the options so that the slots are consecutive
            .mapIndexed { index, path -> path to path.withIndex(index) }
            .filter { (oldPath, newPath) -> oldPath != newPath }
            .toMap()

    /**
     * Splits the option at a slot into its own Product with a separate State. Only choices in this
     * item's own recipe are searched for the option path, and every exception, including the
     * missing-choice one, comes back as PNullableResult.Failure.
     */
    fun createChoiceOptionProduct(option: RestaurantCatalogItem, slot: Int): PNullableResult<Product> =
        try {
            val optionPath = buildChoiceOptionPath(option, slot)
            val choice = (item.recipe?.choices ?: emptyList())
                .firstOrNull { optionPath.isOptionOf(path(it)) }
                ?: throw IllegalArgumentException("Choice was null")
            val referencePriceProductCode = choice.referencePriceProductCode
            if (referencePriceProductCode != null) {
                repository.findPriceById(referencePriceProductCode)
            } else {
                val defaultSolution = choice.defaultSolution
                if (defaultSolution != null) {
                    repository.findPriceById(defaultSolution)
                } else if (!choice.costInclusive) {
                    choice.allOptions.firstOrNull()?.let { repository.findPriceById(it.id) }
                }
            }
            // The option is resolved along the path and then reloaded from the repository by id;
            // if the repository has no such item the result is Success(null).
            val optionItem = resolve<RestaurantCatalogItem>(optionPath)
            val product = repository.findItemById(optionItem.id)?.let { productItem ->
                val productPath = CustomizationPath.Component(
                    CustomizationPath.Component.Type.Item,
                    0,
                    productItem.id
                ).toPath()
                // The child's paths start at a single Item component at index 0, the form
                // selectChoice(Product) expects when it swaps that first component for the parent
                // path.
                val ingredients = state.ingredients.detach(optionPath, productPath)
                val extras = state.extras.detach(optionPath, productPath)
                val comments = state.comments.detach(optionPath, productPath)
                val choices = state.choices.detach(optionPath, productPath).toSet()
                // The child starts from its own defaults and the detached entries are layered over
                // them, so defaults missing from this product's state remain; choices are replaced
                // outright.
                val productState = createProductState(productItem, null, defaultProductStateFactory)
                productState.update(ingredientsKey) { current -> current.orEmpty() + ingredients }
                productState.update(extrasKey) { current -> current.orEmpty() + extras }
                productState.update(commentsKey) { current -> current.orEmpty() + comments }
                productState.put(choicesKey, choices)
                // optionPath becomes the child's parentPath, which lets createProduct derive the
                // slot's total-price adjust.
                createProduct(productItem, productState, optionPath)
            }
            PNullableResult.Success(product)
        } catch (e: Throwable) {
            PNullableResult.Failure(e)
        }

    /**
     * Quantities outside minQuantity..maxQuantity are silently ignored; e.g. with min 0 and max 2,
     * a request for 3 leaves state unchanged.
     */
    fun setIngredientQuantity(
        ingredient: Component.Ingredient,
        quantity: Int
    ) {
        if (quantity < ingredient.minQuantity || quantity > ingredient.maxQuantity)
            return
        val path = path(ingredient)
        state.putQuantity(ingredientsKey, path, quantity)
    }

    fun setExtraQuantity(extra: Component.Extra, quantity: Int) {
        if (quantity < extra.minQuantity || quantity > extra.maxQuantity)
            return
        val path = path(extra)
        state.putQuantity(extrasKey, path, quantity)
    }

    /**
     * Unlike ingredients and extras, comment quantities are stored without any range check.
     */
    fun setCommentQuantity(comment: Component.Comment, quantity: Int) {
        val path = path(comment)
        state.putQuantity(commentsKey, path, quantity)
    }

    /**
     * Adds or replaces one entry, creating the map when the key has no value yet.
     */
    private fun State.putQuantity(
        key: AttributeKey<Map<CustomizationPath, Int>>,
        path: CustomizationPath,
        quantity: Int
    ) {
        val current = getOrNull(key)
        val entry = path to quantity
        put(key, if (current != null) current + entry else mapOf(entry))
    }

    /**
     * Sets how many slots an option holds and returns the slot indexes of the paths it added,
     * after renumbering. Without clearAllSlots the other options keep their slots and only this
     * option's selections are replaced; with it the whole root choice is replaced. A request that
     * would exceed the root choice's maxQuantity changes nothing and returns an empty list.
     */
    fun setChoiceOptionQuantity(
        option: RestaurantCatalogItem,
        quantity: Int,
        clearAllSlots: Boolean = false
    ): List<Int> {
        val parentChoice = findParentChoice(option)
        val rootChoice = findRootChoice(parentChoice)
        val multipleQuantityRootChoice = findRootChoiceForMultipleQuantity(parentChoice)
        val firstIngredient = multipleQuantityRootChoice?.item?.recipe?.ingredients?.first()
        // Checked only after the parent and root choices are found, so an invalid option throws
        // from findParentChoice before the quantity is validated.
        require(quantity >= 0) { "invalid quantity $quantity" }
        val parentChoicePath = path(parentChoice)
        val rootChoicePath = path(rootChoice)
        val ingredientOptionPath = firstIngredient?.let {
            path(it) + CustomizationPath.Component(CustomizationPath.Component.Type.Item, 0, it.productCode)
        }
        val choices = state.choices
        val parentChoiceOptions = choices.filter { it.isOptionOf(parentChoicePath) }
        val selectedOptions = parentChoiceOptions.filter { it.components.last().productCode == option.id }
        val rootChoiceOptions = choices.filter { it.isOptionOf(rootChoicePath) }
        // E.g. maxQuantity 3 with A at 0 and B at 1 and 2: setting B to 1 requests 3 - 2 + 1 = 2
        // slots, which fits, and otherSlots becomes [0].
        val requestedSize = if (clearAllSlots) quantity else rootChoiceOptions.size - selectedOptions.size + quantity
        if (requestedSize > rootChoice.maxQuantity)
            return emptyList()
        val otherSlots = if (clearAllSlots) {
            emptyList()
        } else {
            rootChoiceOptions.map { it.components.last().index } - selectedOptions.map { it.components.last().index }
        }
        val takenSlots = otherSlots.toMutableList()
        val lastSlot = rootChoice.maxQuantity - 1
        val addedPaths = ArrayList<CustomizationPath>()
        // Collects selected paths equal to the first ingredient's option path when index
        // differences are ignored.
        val ingredientPaths = choices.filter {
            ingredientOptionPath != null && ingredientOptionPath.equalsSkipIndex(it)
        }
        // When that ingredient option is selected in more than one slot, each such path is
        // re-added together with a path for this option below it at slot 0, and quantity does not
        // affect how many paths are added.
        if (ingredientPaths.size > 1) {
            for (ingredientPath in ingredientPaths) {
                val components = ingredientPath.components.toMutableList()
                // The parent choice's last component is appended only when the ingredient path
                // does not already end with that product code.
                if (components.last().productCode != parentChoicePath.components.last().productCode) {
                    components.add(parentChoicePath.components.last())
                }
                addedPaths.add(ingredientPath)
                addedPaths.add(
                    CustomizationPath(components) + CustomizationPath.Component(
                        CustomizationPath.Component.Type.Item,
                        0,
                        option.id
                    )
                )
            }
        } else {
            // place each new option into the next free slot
            (0 until quantity).mapNotNull { start ->
                var slot = start
                // Scans upward from start past taken slots; e.g. taken [0] and quantity 2 with
                // maxQuantity 3 places the option at 1 and then 2.
                while (takenSlots.contains(slot)) slot++
                if (slot > lastSlot) {
                    // Copies that would land beyond the last slot are dropped without error.
                    null
                } else {
                    // Marking the slot taken keeps later copies from landing in it.
                    takenSlots.add(slot)
                    addedPaths.add(
                        parentChoicePath + CustomizationPath.Component(
                            CustomizationPath.Component.Type.Item,
                            slot,
                            option.id
                        )
                    )
                }
            }
        }
        // Removal covers the selected paths and every path below them, so nested choices of a
        // removed option do not remain orphaned.
        val removedPaths = if (clearAllSlots) {
            rootChoiceOptions + pathsStartingWith(choices, rootChoiceOptions) + pathsStartingWith(choices, ingredientPaths)
        } else {
            selectedOptions + pathsStartingWith(choices, selectedOptions)
        }
        // Removal happens before addition, so a path that is both removed and re-added stays in
        // the set.
        var newChoices = choices - removedPaths + addedPaths
        // Renumbering is applied to the new set and to the returned slots, so callers get the
        // final indexes, not the ones chosen in the loop.
        val modifications = choiceModificationsAfterQuantityChange(newChoices, rootChoicePath)
        if (modifications.isNotEmpty()) {
            newChoices = newChoices.map { modifications[it] ?: it }.toSet()
        }
        state.put(choicesKey, newChoices)
        return addedPaths.map { (modifications[it] ?: it).index }
    }

    /**
     * Keeps every path that starts with any of the prefixes.
     */
    private fun pathsStartingWith(
        paths: Set<CustomizationPath>,
        prefixes: List<CustomizationPath>
    ): List<CustomizationPath> =
        paths.filter { path -> prefixes.any { path.startsWith(it) } }

    /**
     * Restores the defaults for one item's entries under key. An item not inside a choice option
     * takes the defaults as they are; with slot -1 every slot the option currently holds gets a
     * copy; any other slot re-keys the defaults to that slot. Existing entries matched by the
     * slotOf selector are then replaced by the new ones.
     */
    private fun resetItemState(
        state: State,
        key: AttributeKey<Map<CustomizationPath, Int>>,
        item: RestaurantCatalogItem,
        slot: Int,
        defaultState: Map<CustomizationPath, Int>
    ) {
        val itemPath = path(item)
        val count = choiceOptionSlotSelector.count(itemPath)
        if (count > 1)
            // More than one enclosing choice option leaves no single slot to reset, so this throws
            // IllegalArgumentException.
            throw IllegalArgumentException("Can't reset for nested choice option: ambiguous slot")
        val newState = when {
            count == 0 -> defaultState
            slot == -1 -> {
                // reset every slot the choice option currently occupies
                val slots = lastChoiceOption(itemPath)
                    ?.let { lastOption -> buildCustomizationPathSelector { anyChoiceOptionSlot(lastOption) } }
                    ?.let { selector ->
                        state.choices
                            .filter { selector.matchEntire(it) }
                            .map { it.index }
                    }
                // When the option holds no slot there is nothing to reset and state is left
                // untouched.
                if (slots.isNullOrEmpty())
                    return
                // Default paths are assumed to carry slot 0, so when every held slot is 0 they can
                // be used unchanged.
                if (slots.all { it == 0 }) {
                    defaultState
                } else {
                    // E.g. an option held in slots 0 and 2 gives every default entry one copy for
                    // slot 0 and one for slot 2.
                    val slotted = mutableMapOf<CustomizationPath, Int>()
                    for (index in slots) {
                        for ((path, quantity) in defaultState) {
                            slotted[updateChoiceOptionSlot(path, index)] = quantity
                        }
                    }
                    slotted
                }
            }
            else -> defaultState.mapKeys { updateChoiceOptionSlot(it.key, slot) }
        }
        val selector = buildCustomizationPathSelector { slotOf(itemPath, slot) }
        state.update(key) { current: Map<CustomizationPath, Int>? ->
            current.orEmpty().filterKeys { !selector.matchEntire(it) } + newState
        }
    }

    /**
     * Nested choices come only from ingredients whose quantity, from state or else the default, is
     * above 0, and they are listed before the item's own choices.
     */
    private fun collectChoices(item: RestaurantCatalogItem): List<Component.Choice> {
        val recipe = item.recipe ?: return emptyList()
        val nestedChoices = recipe.ingredients
            .filter { ingredient ->
                (state.ingredients[path(ingredient)] ?: ingredient.defaultQuantity) > 0
            }
            .flatMap { it.item?.recipe?.choices ?: emptyList() }
        return nestedChoices + recipe.choices
    }

    /**
     * A choice is fulfilled when its option count lies in max(minQuantity,
     * defaultQuantity)..maxQuantity and every selected option's own choices are fulfilled in turn.
     * E.g. min 1, default 2, max 3 accepts 2 or 3 options; if the lower bound exceeds maxQuantity
     * the range is empty and the result is false.
     */
    private fun isChoiceFulfilled(choice: Component.Choice, choicePath: CustomizationPath): Boolean {
        require(choicePath.type == CustomizationPath.Component.Type.Choice)
        val range = maxOf(choice.minQuantity, choice.defaultQuantity)..choice.maxQuantity
        val options = state.choices.filter { it.isOptionOf(choicePath) }
        if (options.size !in range)
            return false
        return options.all { optionPath ->
            val optionItem = resolve<RestaurantCatalogItem>(optionPath)
            require(optionPath.type == CustomizationPath.Component.Type.Item)
            collectChoices(optionItem).all { childChoice ->
                isChoiceFulfilled(childChoice, path(childChoice).withIndexesFrom(optionPath))
            }
        }
    }

    /**
     * Resolves against this product's item; T is reified, so an object of another type throws
     * ClassCastException and a null result throws CustomizationPathResolverResolveException.
     */
    internal inline fun <reified T> resolve(path: CustomizationPath): T {
        val resolver = CustomizationPathResolver(item)
        return resolver.resolveObject(path) as T?
            ?: throw CustomizationPathResolverResolveException(resolver.item, path)
    }

    /**
     * Null when the repository has no matching customization for the path; ingredient, extra and
     * comment all share this lookup and differ only in which state map supplies the quantity.
     */
    fun ingredient(ingredient: Component.Ingredient): ValuesGroup? = ingredient(path(ingredient))

    internal fun ingredient(path: CustomizationPath): ValuesGroup? =
        buildValuesGroup(path, state.ingredients)

    fun extra(extra: Component.Extra): ValuesGroup? = extra(path(extra))

    internal fun extra(path: CustomizationPath): ValuesGroup? =
        buildValuesGroup(path, state.extras)

    fun comment(comment: Component.Comment): ValuesGroup? =
        comment(path(comment))

    internal fun comment(path: CustomizationPath): ValuesGroup? =
        buildValuesGroup(path, state.comments)

    /**
     * current uses the quantity from the given map, falling back to the customization's default;
     * values holds one entry per option index, using that index as the quantity, e.g. three
     * options give quantities 0, 1 and 2.
     */
    private fun buildValuesGroup(
        path: CustomizationPath,
        updatedState: Map<CustomizationPath, Int>
    ): ValuesGroup? {
        val customization = findCustomization(path)
            ?: return null
        val current = buildCustomizationValues(
            path,
            customization,
            quantity = updatedState[path] ?: customization.default
        )
        val values = customization.options.indices.map { i ->
            buildCustomizationValues(path, customization, i)
        }
        return ValuesGroup(current, values)
    }

    private fun buildCustomizationValues(
        path: CustomizationPath,
        customization: Customization,
        quantity: Int
    ): Values {
        // A new price calculator is built from the current state for each call.
        val price = priceCalculator().calculateComponentPriceValue(path, quantity)
        // Energy is the change relative to the default quantity, not the absolute energy.
        val energy = calculateCustomizationEnergy(customization, quantity)
        return Values(
            hasPrice = price.price > 0.0,
            hasEnergy = repository.canFormatEnergy(energy) && !repository.hideNutritionValues(),
            pricePerUnit = repository.formatOptionCurrency(price.unitPrice),
            price = repository.formatOptionCurrency(price.price),
            energyPerUnit = repository.formatEnergy(energy),
            energy = repository.formatEnergy(energy),
            quantity = quantity
        )
    }

    /**
     * The unit price is rounded and formatted with formatCurrency, while the total price is
     * rounded and formatted with formatOptionCurrency.
     */
    private fun buildValues(
        energy: Energy?,
        price: ProductPriceValue,
        quantity: Int
    ): Values {
        val hasEnergy = repository.canFormatEnergy(energy) && !repository.hideNutritionValues()
        return Values(
            hasPrice = price.price > 0.0,
            hasEnergy = hasEnergy,
            pricePerUnit = repository.formatCurrency((price.unitPrice).round()),
            price = repository.formatOptionCurrency((price.price).round()),
            energyPerUnit = repository.formatEnergy(energy),
            energy = repository.formatEnergy(energy),
            quantity = quantity
        )
    }

    /**
     * The last component must be a customization and the one before it an Item; e.g. [Item P,
     * Ingredient C] looks up product P and returns its customization with id C. A shorter or
     * differently shaped path throws IllegalArgumentException, and a missing product or
     * customization gives null.
     */
    private fun findCustomization(path: CustomizationPath): Customization? {
        require(path.components.size > 1) { "invalid ingredient $path" }
        val reversed = path.components.asReversed()
        val customizationComponent = reversed[0]
        val itemComponent = reversed[1]
        require(customizationComponent.isCustomizationType()) { "invalid customization $path" }
        require(itemComponent.type == CustomizationPath.Component.Type.Item) { "invalid customization $path" }
        return repository.findProductById(itemComponent.productCode)
            ?.customizations
            ?.firstOrNull { it.id == customizationComponent.productCode }
    }

    private fun calculateCustomizationEnergy(
        customization: Customization,
        quantity: Int
    ): EnergyValue {
        val energy = repository.findEnergyById(customization.id)
        // E.g. default 1 and quantity 3 scale energy by 2; the default quantity gives 0 and a
        // smaller one gives a negative delta. Missing repository energy leaves both fields null.
        val coefficient = quantity - customization.default
        return EnergyValue(
            energy?.energy?.times(coefficient),
            energy?.kCal?.times(coefficient)
        )
    }

    /**
     * Sums energy deltas for ingredients and extras only; comments are passed as empty.
     */
    internal fun componentsTotalEnergy(
        ingredients: Map<CustomizationPath, Int>,
        extras: Map<CustomizationPath, Int>
    ): Energy {
        var total: Energy = EnergyValue(null, null)
        for ((customization, quantity) in customizationsWithQuantity(ingredients, extras, emptyMap())) {
            total = total.plus(calculateCustomizationEnergy(customization, quantity))
        }
        return total
    }

    /**
     * Pairs each state entry with its customization, dropping entries whose customization cannot
     * be found, and keeps the order ingredients, extras, comments.
     */
    internal fun customizationsWithQuantity(
        ingredientState: Map<CustomizationPath, Int>,
        extrasState: Map<CustomizationPath, Int>,
        commentsState: Map<CustomizationPath, Int>
    ): List<Pair<Customization, Int>> {
        fun Map.Entry<CustomizationPath, Int>.pairCustomizationWithQuantity(): Pair<Customization, Int>? =
            findCustomization(key)?.let {
                it to value
            }

        // The capacity ignores comments; the list grows if they add entries.
        val customization = ArrayList<Pair<Customization, Int>>(
            ingredientState.size + extrasState.size
        )

        ingredientState.forEach { entry ->
            entry.pairCustomizationWithQuantity()?.let { customization.add(it) }
        }
        extrasState.forEach { entry ->
            entry.pairCustomizationWithQuantity()?.let { customization.add(it) }
        }
        commentsState.forEach { entry ->
            entry.pairCustomizationWithQuantity()?.let { customization.add(it) }
        }
        return customization
    }

    /**
     * Snapshot of the current state with missing keys treated as empty; later state changes are
     * not reflected in the returned calculator.
     */
    internal fun priceCalculator(): ProductPriceCalculator {
        val ingredients = state.getOrNull(ingredientsKey) ?: emptyMap()
        val extras = state.getOrNull(extrasKey) ?: emptyMap()
        val choices = state.getOrNull(choicesKey) ?: emptySet()
        return createProductPriceCalculator(ProductPriceCalculatorState(ingredients, extras, choices))
    }

    /**
     * Each calculator gets a new choice adjust bound to this product's JavaScript context plus
     * this product's total-price adjust.
     */
    internal fun createProductPriceCalculator(state: ProductPriceCalculatorState): ProductPriceCalculator =
        ProductPriceCalculatorImplementation(
            item,
            repository,
            state,
            ProductPriceCalculatorChoiceAdjust(javascriptContext),
            totalPriceAdjust,
            priceFormatter
        )

    /**
     * Child products always use DefaultProductStateFactoryV2, whatever factory this product has,
     * and their total adjust is derived from parentPath.
     */
    internal fun createProduct(
        item: RestaurantCatalogItem,
        state: State,
        parentPath: CustomizationPath?
    ): Product {
        val stateFactory = DefaultProductStateFactoryV2(repository)
        val totalPriceAdjust = createProductPriceCalculatorTotalAdjust(repository, javascriptContext, parentPath)
        return Product(
            item,
            repository,
            parentPath,
            state,
            stateFactory,
            totalPriceAdjust = totalPriceAdjust,
            javascriptContext = javascriptContext,
            priceFormatter = priceFormatter
        )
    }

    /**
     * Emits transform's result whenever quantity or any customization map changes; missing
     * quantity reads as 1 and missing maps as empty. As with any combine, nothing is emitted until
     * every source flow has emitted once.
     */
    internal fun <T> customizationsFlow(
        transform: suspend (
            Int,
            Map<CustomizationPath, Int>,
            Map<CustomizationPath, Int>,
            Map<CustomizationPath, Int>,
            ProductPriceCalculator
        ) -> T
    ): Flow<T> {
        val quantityFlow = state.flow(productQuantityKey).map { it ?: 1 }
        val ingredientsFlow = state.flow(ingredientsKey).map { it ?: emptyMap() }
        val extrasFlow = state.flow(extrasKey).map { it ?: emptyMap() }
        val commentsFlow = state.flow(commentsKey).map { it ?: emptyMap() }
        // The calculator is rebuilt from its own combine of ingredients, extras and choices so a
        // choice change also yields a new calculator.
        val priceCalculatorFlow = combine(
            state.flow(ingredientsKey).map { it ?: emptyMap() },
            state.flow(extrasKey).map { it ?: emptyMap() },
            state.flow(choicesKey).map { it ?: emptySet() }
        ) { ingredients, extras, choices ->
            createProductPriceCalculator(ProductPriceCalculatorState(ingredients, extras, choices))
        }
        return combine(quantityFlow, ingredientsFlow, extrasFlow, commentsFlow, priceCalculatorFlow, transform)
    }

    /**
     * Per-unit totals: price is the item's repository price plus every component's price, and
     * energy is the base energy plus the ingredient and extra deltas; the quantity is passed
     * through without being applied.
     */
    internal fun aggregateValues(): Flow<AggregatedValues> =
        customizationsFlow { quantity, ingredients, extras, comments, priceCalculator ->
            val componentsPrice = (ingredients + extras + comments).entries.sumOf { (path, componentQuantity) ->
                priceCalculator.calculateComponentPriceValue(path, componentQuantity).price
            }
            val baseEnergy: Energy = repository.findEnergyById(item.id) ?: EnergyValue(null, null)
            AggregatedValues(
                quantity,
                (repository.findPriceById(item.id) ?: 0.0) + componentsPrice,
                baseEnergy.plus(componentsTotalEnergy(ingredients, extras))
            )
        }

    /**
     * Item-only values with no customizations; the price is multiplied by quantity while the
     * energy is not.
     */
    fun baseValues(): PFlow<Values> =
        state.flow(productQuantityKey)
            .map { it ?: 1 }
            .map { quantity ->
                val price = repository.findPriceById(item.id) ?: 0.0
                val energy = repository.findEnergyById(item.id)
                Values(
                    hasPrice = price > 0.0,
                    hasEnergy = repository.canFormatEnergy(energy) && !repository.hideNutritionValues(),
                    pricePerUnit = repository.formatCurrency((price).round()),
                    price = repository.formatCurrency((price * quantity).round()),
                    energyPerUnit = repository.formatEnergy(energy),
                    energy = repository.formatEnergy(energy),
                    quantity = quantity
                )
            }
            .asPFlow()

    /**
     * pricePerUnit is the customized unit total and price is that total times quantity;
     * energyPerUnit is per unit and energy is scaled by quantity.
     */
    fun totalValues(): PFlow<Values> =
        aggregateValues()
            .map { aggregated ->
                val energy = aggregated.totalEnergy.times(aggregated.quantity)
                Values(
                    hasPrice = aggregated.totalPrice > 0.0,
                    hasEnergy = repository.canFormatEnergy(energy) && !repository.hideNutritionValues(),
                    pricePerUnit = repository.formatCurrency((aggregated.totalPrice).round()),
                    price = repository.formatCurrency((aggregated.totalPrice * aggregated.quantity).round()),
                    energyPerUnit = repository.formatEnergy(aggregated.totalEnergy),
                    energy = repository.formatEnergy(energy),
                    quantity = aggregated.quantity
                )
            }
            .asPFlow()

    /**
     * Only the change caused by customizations: deltas for price and energy including comments,
     * unlike aggregateValues, and prices are formatted with formatOptionCurrency without rounding.
     */
    fun customizationValues(): PFlow<Values> =
        customizationsFlow { quantity, ingredients, extras, comments, priceCalculator ->
            var energy: Energy = EnergyValue(null, null)
            for ((customization, customizationQuantity) in customizationsWithQuantity(ingredients, extras, comments)) {
                energy = energy.plus(calculateCustomizationEnergy(customization, customizationQuantity))
            }
            val price = (ingredients + extras + comments).entries.sumOf { (path, componentQuantity) ->
                priceCalculator.calculateComponentPriceValue(path, componentQuantity).price
            }
            Values(
                hasPrice = price > 0.0,
                hasEnergy = repository.canFormatEnergy(energy) && !repository.hideNutritionValues(),
                pricePerUnit = repository.formatOptionCurrency(price),
                price = repository.formatOptionCurrency(price * quantity),
                energyPerUnit = repository.formatEnergy(energy),
                energy = repository.formatEnergy(energy.times(quantity)),
                quantity = quantity
            )
        }.asPFlow()

    fun customizationDescription(): PFlow<String> = customizationsFlow(com.CustomizationSummaryBuilder(this)).asPFlow()

    /**
     * Must be called from a coroutine because it waits for the first emission of both value flows.
     * Numeric totals are stored already multiplied by quantity next to the formatted strings, and
     * the promotion arguments, not the properties of the same names, go into the bag product.
     */
    internal suspend fun toBagProduct(
        promotionId: Int? = null,
        promotionName: String? = null
    ): BagProduct {
        // The bag state is sanitized against the item before being stored and used to build the
        // bag's item list.
        val productState = state.toBagProductState().sanitized(item)
        val aggregated = aggregateValues().first()
        val productValues = totalValues().first()
        return BagProduct(
            item.id,
            uuid,
            item.longName,
            item.imageUrl,
            item.imageAccessibilityString,
            item.thumbnailUrl,
            aggregated.totalPrice * aggregated.quantity,
            aggregated.totalEnergy.times(aggregated.quantity),
            productValues.hasEnergy,
            productValues.price,
            productValues.energy,
            quantity,
            0,
            false,
            productState,
            buildBagProductItems(item, productState),
            item.groupId,
            item.groupName,
            promotionId,
            promotionName,
            item.additionalNote
        )
    }

    /**
     * Returns false and leaves state unchanged when no snapshot was saved.
     */
    fun restoreState(): Boolean {
        val attributes = savedStates.removeLastOrNull()
        if (attributes != null) {
            state.applyProductState(attributes)
        }
        return attributes != null
    }

    /**
     * Copies the product state into a new Attributes object and pushes it, so nested save/restore
     * pairs unwind in reverse order.
     */
    fun saveState() {
        val attributes = Attributes()
        attributes.applyProductState(state)
        savedStates.add(attributes)
    }

    /**
     * Disposes the backing State.
     */
    override fun dispose() {
        state.dispose()
    }

    /**
     * Per-unit price and energy plus the quantity they are later multiplied by.
     */
    data class AggregatedValues(
        val quantity: Int,
        val totalPrice: Double,
        val totalEnergy: Energy
    )

    /**
     * Display-ready values: the strings are already formatted by the repository, and hasEnergy is
     * false when energy cannot be formatted or nutrition values are hidden.
     */
    data class Values(
        val hasPrice: Boolean,
        val hasEnergy: Boolean,
        val pricePerUnit: String,
        val price: String,
        val energyPerUnit: String,
        val energy: String,
        val quantity: Int
    )

    /**
     * The current selection's values plus one entry per possible quantity or slot count, indexed
     * by that count.
     */
    data class ValuesGroup(
        val current: Values,
        val values: List<Values>
    )
}

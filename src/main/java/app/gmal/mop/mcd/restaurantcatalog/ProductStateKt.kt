/*
 * Keeps a product's customization state in an attribute map, under keys for quantity, a UUID,
 * per-path ingredient, extra and comment quantities, the set of chosen paths, and validation
 * status. createProductState fills a fresh State from factory defaults. When an old product is
 * given, it carries that product's UUID, quantity and customizations across, rewriting paths to
 * the new item id. The State getters read these keys and fall back to empty collections or a
 * quantity of 1. update stores a block's result, updateFromBagState overwrites the keys from a bag
 * entry, and dumpProductInfo logs the maps.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.state.State

import com.ralnotra.lib.gmalmopcore.utils.AttributeKey
import com.ralnotra.lib.gmalmopcore.utils.Attributes

import io.github.aakira.napier.Napier

import kotlin.uuid.Uuid

/**
 * Read back through State.quantity, which yields 1 when the key is absent.
 */
internal val productQuantityKey: AttributeKey<Int> = AttributeKey("ProductQuantity")

/**
 * Unlike the other keys, State.uuid reads this with get rather than getOrNull, so it has no
 * fallback value.
 */
internal val productUuidKey: AttributeKey<Uuid> = AttributeKey("ProductUUID")

internal val ingredientsKey: AttributeKey<Map<CustomizationPath, Int>> = AttributeKey("Ingredients")

internal val extrasKey: AttributeKey<Map<CustomizationPath, Int>> = AttributeKey("Extras")

internal val commentsKey: AttributeKey<Map<CustomizationPath, Int>> = AttributeKey("Comments")

internal val choicesKey: AttributeKey<Set<CustomizationPath>> = AttributeKey("Choices")

/**
 * No function here writes this key, and toBagProductState passes an empty validation map instead
 * of reading it.
 */
internal val validationStatusKey: AttributeKey<Map<CustomizationPath, ValidationStatus>> =
    AttributeKey("ValidationStatus")

/**
 * Logs the product code, then each collection's size followed by one indented line per entry, all
 * at verbose level.
 */
public fun dumpProductInfo(
    productCode: Long,
    ingredients: Map<CustomizationPath, Int>,
    extras: Map<CustomizationPath, Int>,
    comments: Map<CustomizationPath, Int>,
    choices: Set<CustomizationPath>,
) {
    Napier.v { "Product code $productCode" }

    Napier.v { "Ingredients: ${ingredients.size} items" }
    ingredients.logQuantities()

    Napier.v { "Extras: ${extras.size} items" }
    extras.logQuantities()

    Napier.v { "Comments: ${comments.size} items" }
    comments.logQuantities()

    Napier.v { "Choices: ${choices.size} items" }
    choices.forEach { path ->
        Napier.v { "  $path" }
    }
}

/**
 * Reads the maps through the State getters, so missing keys are logged as zero items.
 */
public fun dumpProductInfo(productCode: Long, state: State) {
    dumpProductInfo(
        productCode,
        state.ingredients,
        state.extras,
        state.comments,
        state.choices,
    )
}

public fun dumpProductInfo(
    productCode: Long,
    state: BagProductState,
) {
    dumpProductInfo(
        productCode = productCode,
        ingredients = state.ingredients,
        extras = state.extras,
        comments = state.comments,
        choices = state.choices,
    )
}

/**
 * Logs one indented "path: quantity" line per entry, in the map's iteration order.
 */
internal fun Map<CustomizationPath, Int>.logQuantities() {
    entries.forEach { (path, quantity) ->
        Napier.v { "  $path: $quantity" }
    }
}

// Pairs a component's path with its default quantity.
internal fun CustomizationPathBuilder.defaultComponentQuantity(
    component: RestaurantCatalogItem.Recipe.Component,
) = build(component) to component.defaultQuantity

/**
 * Copies five product keys from another map so each is present afterwards, using 1 or an empty
 * collection where it is missing. The UUID and validation status are not copied.
 */
public fun Attributes.applyProductState(from: Attributes) {
    put(productQuantityKey, from.getOrNull(productQuantityKey) ?: 1)
    put(ingredientsKey, from.getOrNull(ingredientsKey) ?: emptyMap())
    put(extrasKey, from.getOrNull(extrasKey) ?: emptyMap())
    put(commentsKey, from.getOrNull(commentsKey) ?: emptyMap())
    put(choicesKey, from.getOrNull(choicesKey) ?: emptySet())
}

/**
 * Only the first component is replaced, and only when it is an Item component. With id 42,
 * item(10) then ingredient(5) becomes item(42) then ingredient(5), while a path starting with any
 * other type keeps its components.
 */
internal fun CustomizationPath.replaceItemId(id: Long): CustomizationPath = CustomizationPath(
    components = components.mapIndexed { i, component ->
        if (i == 0 && component.type == CustomizationPath.Component.Type.Item) {
            itemComp(id)
        } else {
            component
        }
    },
)

/**
 * Starts from quantity 1, a random UUID, and factory-default ingredients, extras and choices built
 * with one shared path builder. Comments are not set, so they read as empty unless an old product
 * supplies them.
 */
public fun createProductState(
    item: RestaurantCatalogItem,
    oldProduct: Product? = null,
    defaultProductStateFactory: DefaultProductStateFactory,
): State = State().also { productState ->
    productState.put(productQuantityKey, 1)
    productState.put(productUuidKey, Uuid.random())

    val pathBuilder = CustomizationPathBuilder(item)

    val defaultIngredients =
        defaultProductStateFactory.createDefaultIngredientState(item, pathBuilder)

    productState.put(ingredientsKey, defaultIngredients)

    val defaultExtras = defaultProductStateFactory.createDefaultExtrasState(item, pathBuilder)
    productState.put(extrasKey, defaultExtras)

    val defaultChoices = defaultProductStateFactory.createDefaultChoicesState(item, pathBuilder)
    productState.put(choicesKey, defaultChoices)

    // The old product's UUID and quantity replace the fresh ones. Its customizations carry over
    // only when the product types match or when an ITEM becomes an EVM; otherwise the defaults
    // remain.
    if (oldProduct != null) {
        productState.put(productUuidKey, oldProduct.state.uuid)
        productState.put(productQuantityKey, oldProduct.state.quantity)

        when {
            // Ingredients and extras come from the ingredients and extras helpers, while comments
            // and choices are replaced wholesale by the old ones re-keyed to the new item id.
            item.productType == oldProduct.item.productType -> {
                productState.update(ingredientsKey) { ingredients(oldProduct, item) }
                productState.update(extrasKey) { extras(oldProduct, item) }
                productState.put(
                    commentsKey,
                    oldProduct.state.comments
                        .mapKeys { (path) -> path.replaceItemId(item.id) },
                )
                productState.put(
                    choicesKey,
                    oldProduct.state.choices
                        .map { path -> path.replaceItemId(item.id) }
                        .toSet(),
                )
            }
            item.productType == ProductType.EVM && oldProduct.item.productType == ProductType.ITEM -> {
                // The old item may appear in the new recipe either as an ingredient or as a choice
                // option. It is checked as an ingredient first, and that case wins even if a
                // choice also lists it.
                val containsIngredient =
                    item.recipe?.ingredients?.any { it.productCode == oldProduct.item.id } == true
                // Takes the first choice whose options include the old item id. Failing that, it
                // takes the inferred static choice, but only when there is exactly one; otherwise
                // choice stays null.
                val choice =
                    item.recipe?.choices?.firstOrNull { choice ->
                        choice.options.any { it.id == oldProduct.item.id }
                    }
                        ?: item.recipe?.choices?.filter { it.isInferredStaticChoice() }
                            ?.singleOrNull()

                if (containsIngredient) {
                    // The prefix is item(new id) then ingredient(old id), and optionId defaults to
                    // the old item id.
                    updateProductState(
                        productState,
                        oldProduct,
                        itemComp(item.id) + ingredientComp(oldProduct.item.id),
                    )
                } else if (choice != null) {
                    val pathPrefix = itemComp(item.id) + choiceComp(choice.productCode)
                    // Prefers the old item id if it is among the choice's options, then the first
                    // option, then the old id itself. For old item 3 and options [7, 8], 7 is
                    // selected.
                    val newValue =
                        choice.options.find { it.id == oldProduct.item.id }?.id
                            ?: choice.options.firstOrNull()?.id
                            ?: oldProduct.item.id
                    updateProductState(
                        productState,
                        oldProduct,
                        pathPrefix,
                        newValue,
                    )
                    // Must run after updateProductState, which overwrites the choices key with
                    // copied choices; run earlier, the selected option path would be lost.
                    productState.update(choicesKey) { choices ->
                        choices.orEmpty() + (pathPrefix + idComp(newValue))
                    }
                }
            }
        }
    }
}


public val State.choices: Set<CustomizationPath>
    get() = getOrNull(choicesKey) ?: emptySet()


public val State.comments: Map<CustomizationPath, Int>
    get() = getOrNull(commentsKey) ?: mapOf()


public val State.extras: Map<CustomizationPath, Int>
    get() = getOrNull(extrasKey) ?: mapOf()


public val State.ingredients: Map<CustomizationPath, Int>
    get() = getOrNull(ingredientsKey) ?: mapOf()




public val State.quantity: Int
    get() = getOrNull(productQuantityKey) ?: 1

/**
 * The key is set by createProductState and updateFromBagState; State.uuid has no default for a
 * state built any other way.
 */
public val State.uuid: Uuid
    get() = get(productUuidKey)

public val State.validationStatus: Map<CustomizationPath, ValidationStatus>
    get() = getOrNull(validationStatusKey) ?: mapOf()


/**
 * The UUID and quantity are not carried, and validation status is always emptied.
 */
public fun State.toBagProductState(): BagProductState = BagProductState(
    ingredients = ingredients,
    extras = extras,
    comments = comments,
    choices = choices,
    validationStatus = emptyMap(),
)

/**
 * Passes the current value, or null when absent, to block, then stores and returns the result.
 * Most calls in this file ignore the argument, which makes update act as a put.
 */
public fun <T : Any> State.update(key: AttributeKey<T>, block: (T?) -> T): T {
    val value = block(getOrNull(key))
    put(key, value)

    return value
}

/**
 * Mutates and returns the receiver. requireNotNull throws IllegalArgumentException if the bag
 * product has no uuid, before any key is written.
 */
public fun State.updateFromBagState(bagProduct: BagProduct): State = apply {
    put(productUuidKey, requireNotNull(bagProduct.uuid))
    put(productQuantityKey, bagProduct.quantity)

    update(ingredientsKey) {
        bagProduct.getIngredients()
    }

    update(extrasKey) {
        bagProduct.getExtras()
    }

    update(commentsKey) {
        bagProduct.getComments()
    }

    update(choicesKey) {
        bagProduct.getChoices()
    }
}

/**
 * Overwrites all four customization keys, discarding existing values, with the old product's
 * entries moved under pathPrefix. In each comment path, a leading item component is switched to
 * optionId. With prefix item(20) then choice(5) and optionId 3, a comment path item(1) then x
 * becomes item(20), choice(5), item(3), x.
 */
public fun updateProductState(
    state: State,
    oldProduct: Product,
    pathPrefix: CustomizationPath,
    optionId: Long = oldProduct.item.id,
) {
    state.update(ingredientsKey) {
        oldProduct.copiedIngredients(pathPrefix, optionId)
    }
    state.update(extrasKey) {
        oldProduct.copiedExtras(pathPrefix, optionId)
    }
    state.put(
        commentsKey,
        oldProduct.state.comments.mapKeysTo(mutableMapOf()) { (path) ->
            pathPrefix + path.replaceItemId(optionId)
        },
    )
    state.update(choicesKey) {
        oldProduct.copiedChoices(pathPrefix, optionId)
    }
}

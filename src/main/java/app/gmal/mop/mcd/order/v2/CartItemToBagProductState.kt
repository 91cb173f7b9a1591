/*
 * Turns a product stored in an order cart into a BagProductState by replaying it against the
 * catalog item's recipe. Customizations are recorded first, then choices. Each entry is keyed by a
 * CustomizationPath that starts with itemComp(product id, slot) and grows one segment per nesting
 * level. Each selected choice option is located in the recipe tree by findOption. Its own
 * customizations and choices are then appended under that option's path, all into one shared
 * MutableBagProductState that is snapshotted at the end.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.order.v2.api.Cart
import app.gmal.mop.mcd.restaurantcatalog.BagProductState
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem.Recipe.Component.Choice
import app.gmal.mop.mcd.restaurantcatalog.choiceComp
import app.gmal.mop.mcd.restaurantcatalog.commentComp
import app.gmal.mop.mcd.restaurantcatalog.emptyBagProductState
import app.gmal.mop.mcd.restaurantcatalog.emptyCustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.extraComp
import app.gmal.mop.mcd.restaurantcatalog.ingredientComp
import app.gmal.mop.mcd.restaurantcatalog.itemComp
import app.gmal.mop.mcd.restaurantcatalog.plus

/**
 * Choice entries whose id equals this value are treated as unfilled slots and produce no path.
 */
private const val EMPTY_SLOT_ID = 0L

fun Cart.Product?.toBagProductState(item: RestaurantCatalogItem): BagProductState {
    // A missing cart product yields the shared empty state without walking the recipe.
    if (this == null) {
        return emptyBagProductState
    }
    val mutableState = MutableBagProductState()
    mutableState.appendAllCustomizations(this, item)
    mutableState.appendAllChoices(this, item)
    return mutableState.toBagProductState()
}

private fun MutableBagProductState.appendAllChoices(
    product: Cart.Product,
    item: RestaurantCatalogItem,
    parentPath: CustomizationPath = emptyCustomizationPath,
    slot: Int = 0,
) {
    val path = parentPath + itemComp(product.id, slot)
    val recipe = item.recipe ?: return

    // product.choices is keyed by the choice's index in recipe.choices, and indexes past that list
    // are skipped: slot 3 against a recipe with two choices adds nothing.
    for ((choiceSlot, choiceOptions) in product.choices) {
        val choiceItem = recipe.choices.getOrNull(choiceSlot)
            ?: continue

        for ((choiceInstance, choiceValue) in choiceOptions) {
            if (choiceValue.id == EMPTY_SLOT_ID) {
                continue
            }
            // An option that cannot be found anywhere in the choice's recipe tree is dropped
            // without error.
            val (choiceItemPath, choiceItemRecipe) = choiceItem.findOption(choiceValue.id, path)
                ?: continue

            val choicePath = choiceItemPath + itemComp(choiceValue.id, choiceInstance)
            choices.add(choicePath)
            // The recursive calls receive choiceItemPath plus choiceInstance, so inside them path
            // rebuilds exactly choicePath and nested entries hang under the selected option.
            appendAllCustomizations(choiceValue, choiceItemRecipe, choiceItemPath, choiceInstance)
            appendAllChoices(choiceValue, choiceItemRecipe, choiceItemPath, choiceInstance)
        }
    }
}

private fun MutableBagProductState.appendAllCustomizations(
    product: Cart.Product,
    item: RestaurantCatalogItem,
    parentPath: CustomizationPath = emptyCustomizationPath,
    slot: Int = 0,
) {
    val path = parentPath + itemComp(product.id, slot)
    val recipe = item.recipe ?: return

    for ((productCode, quantity) in product.customizations) {
        when {
            // Classification is first-match: a code listed as both ingredient and extra is stored
            // only as an ingredient, and a code in none of the three lists is discarded.
            recipe.ingredients.any { it.productCode == productCode } -> {
                ingredients[path + ingredientComp(productCode)] = quantity
            }

            recipe.extras.any { it.productCode == productCode } -> {
                extras[path + extraComp(productCode)] = quantity
            }

            recipe.comments.any { it.productCode == productCode } -> {
                comments[path + commentComp(productCode)] = quantity
            }
        }
    }
}

/** Finds the [CustomizationPath] and [RestaurantCatalogItem] of the subitem [itemId] inside this [Choice]. */
private fun Choice.findOption(itemId: Long, path: CustomizationPath): Pair<CustomizationPath, RestaurantCatalogItem>? {
    val recipe = item?.recipe ?: return null
    val componentPath = path + choiceComp(productCode)
    recipe.ingredients
        .find { it.item?.id == itemId }
        ?.let { return componentPath to it.item!! }

    // Nest into choices as well
    recipe.choices.forEach { choice ->
        val found = choice.findOption(itemId, componentPath)
        if (found != null) {
            return found
        }
    }

    return null
}

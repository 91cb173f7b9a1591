@file:JvmName("ProductKt")

package app.gmal.mop.mcd.restaurantcatalog

val internalValidationError: List<ValidationStatusType> = listOf(
    ValidationStatusType.PromotionNotAvailableForRestaurant,
    ValidationStatusType.PromotionNotAvailableForPickup,
    ValidationStatusType.PromotionNotAvailableForDelivery,
    ValidationStatusType.PromotionNotAvailableForScheduledOrder
)

// A choice component directly followed by an item component: one slot of a choice option.
internal val choiceOptionSlotSelector: CustomizationPathSelector = buildCustomizationPathSelector {
    equal { type { it.isChoice } }
    equal { type { it.isItem } }
}

fun RestaurantCatalogItem.Recipe.Component.Choice.isMultipleQuantity(): Boolean {
    // True only for a fixed count above one, for example min 3 and max 3.
    return minQuantity == maxQuantity && minQuantity > 1
}

fun RestaurantCatalogItem.Recipe.Component.Choice.isSingleQuantity(): Boolean {
    return minQuantity == 1 && maxQuantity == 1
}

fun Product.isValidChoiceOptionQuantity(option: RestaurantCatalogItem, quantity: Int): Boolean {
    // Rejects negative quantities. Slots the option already holds are given back before the check:
    // with 2 occupied and 1 available, a quantity of 3 fits because 3 - 2 <= 1.
    return ((quantity - numberOfOccupiedSlots(option)) <= numberOfAvailableSlots(option) && quantity >= 0)
}

fun RestaurantCatalogItem.Recipe.Component.Choice.resolveToSingle(): RestaurantCatalogItem.Recipe.Component.Choice? =
    resolve().firstOrNull()

fun RestaurantCatalogItem.Recipe.Component.Choice.resolve(): List<RestaurantCatalogItem.Recipe.Component.Choice> =
    if (isStaticChoice) this.item?.recipe?.ingredients?.firstOrNull()?.item?.choices()
        ?: emptyList() else listOf(this)

val RestaurantCatalogItem.Recipe.Component.Choice.options: List<RestaurantCatalogItem>
    get() = this.item?.recipe?.ingredients?.mapNotNull { it.item } ?: emptyList()

val RestaurantCatalogItem.Recipe.Component.Choice.groups: List<RestaurantCatalogItem.Recipe.Component.Choice>
    get() = this.item?.recipe?.choices ?: emptyList()

val RestaurantCatalogItem.Recipe.Component.Choice.allOptions: List<RestaurantCatalogItem>
    get() = this.options + this.groups.flatMap { it.allOptions }

fun RestaurantCatalogItem.choices(): List<RestaurantCatalogItem.Recipe.Component.Choice> =
    recipe?.choices?.flatMap { it.resolve() } ?: emptyList()

/**
 * Rounds to two decimals, so 1.234 becomes 1.23.
 */
fun Double.round(): Double = (kotlin.math.round(this * 100.0) / 100.0)

val RestaurantCatalogItem.Recipe.Component.Choice.allChoiceRecipeIngredients: List<RestaurantCatalogItem.Recipe.Component.Ingredient>
    get() = (this.item?.recipe?.ingredients ?: emptyList()) + this.groups.flatMap { it.allChoiceRecipeIngredients }

fun findRootChoice(choice: RestaurantCatalogItem.Recipe.Component.Choice): RestaurantCatalogItem.Recipe.Component.Choice {
    var current = choice
    // Goes up two levels at a time, from choice to its owning item to that item's parent, and
    // stops at the first ancestor that is not a Choice.
    var ptr = current.parent?.obj?.parent?.obj
    while (ptr is RestaurantCatalogItem.Recipe.Component.Choice) {
        current = ptr
        ptr = current.parent?.obj?.parent?.obj
    }
    return current
}

// Walks up the parent chain to the multiple-quantity choice whose single resolved choice is the given one
internal fun findRootChoiceForMultipleQuantity(
    choice: RestaurantCatalogItem.Recipe.Component.Choice
): RestaurantCatalogItem.Recipe.Component.Choice? {
    var ptr: RestaurantCatalogItem.Recipe.Component? = choice.parent?.obj?.parent?.obj
    while (ptr != null) {
        // Matches only when the given choice is exactly one and the ancestor fixes a quantity
        // above one.
        if (ptr is RestaurantCatalogItem.Recipe.Component.Choice &&
            ptr.resolveToSingle() == choice && choice.isSingleQuantity() && ptr.isMultipleQuantity()
        ) {
            return ptr
        }
        ptr = ptr.parent?.obj?.parent?.obj
    }
    return null
}

/**
 * Matches [path] component by component, except that an item directly below a choice matches at
 * any index: the same choice option in any of its slots.
 */
internal fun CustomizationPathSelectorBuilder.anyChoiceOptionSlot(path: CustomizationPath) {
    addWithSlotIndex(path) { true }
}

/**
 * Matches the item of [path] in the given slot of its choice option, and everything below it
 * but further choices.
 */
internal fun CustomizationPathSelectorBuilder.slotOf(path: CustomizationPath, slot: Int) {
    addWithSlotIndex(path) { it == slot }
    maybeMany { type { it != CustomizationPath.Component.Type.Choice } }
}

// Type and product code come from each component; the index too, but for an item directly below a
// choice, whose index is checked by slotIndex. The previous type must be updated after the check.
private fun CustomizationPathSelectorBuilder.addWithSlotIndex(
    path: CustomizationPath,
    slotIndex: (Int) -> Boolean,
) {
    var previousType: CustomizationPath.Component.Type? = null
    add(path) { component ->
        type { it == component.type }
        productCode { it == component.productCode }
        if (previousType.isChoice && component.type.isItem) {
            index(slotIndex)
        } else {
            index { it == component.index }
        }
        previousType = component.type
    }
}

// Cuts the path right after the last item that directly follows a choice
internal fun lastChoiceOption(path: CustomizationPath): CustomizationPath? {
    if (path.components.size >= 2) {
        // Scans backward from the end so the deepest choice-item pair wins, and stops at 1 so
        // index - 1 stays valid.
        for (index in path.components.lastIndex downTo 1) {
            if (path.components[index - 1].type.isChoice && path.components[index].type.isItem) {
                return CustomizationPath(path.components.subList(0, index + 1))
            }
        }
    }
    return null
}

internal fun updateChoiceOptionSlot(path: CustomizationPath, slot: Int): CustomizationPath =
    choiceOptionSlotSelector.replace(path) { it.dropLast(1) + it.last().copy(index = slot) }

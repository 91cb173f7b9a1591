/*
 * Mutable accumulator filled while a cart product is walked, then frozen into an immutable
 * BagProductState.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.mcd.restaurantcatalog.BagProductState
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.ValidationStatus

data class MutableBagProductState(
    val ingredients: MutableMap<CustomizationPath, Int> = mutableMapOf(),
    val extras: MutableMap<CustomizationPath, Int> = mutableMapOf(),
    val comments: MutableMap<CustomizationPath, Int> = mutableMapOf(),
    val choices: MutableSet<CustomizationPath> = mutableSetOf(),
    val validationStatus: MutableMap<CustomizationPath, ValidationStatus> = mutableMapOf(),
) {
    /**
     * Copies each collection with toMap or toSet, so later changes to this builder do not reach
     * the returned state.
     */
    fun toBagProductState() = BagProductState(
        ingredients.toMap(),
        extras.toMap(),
        comments.toMap(),
        choices.toSet(),
        validationStatus.toMap(),
    )
}

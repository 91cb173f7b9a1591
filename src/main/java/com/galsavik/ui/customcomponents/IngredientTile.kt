package com.galsavik.ui.customcomponents

/**
 * Holder object, so the enum is referenced as IngredientTile.State.
 */
object IngredientTile {
    /**
     * Selection/availability state for ingredient tiles.
     */
    enum class State { Default, Active, Customized, Outage }
}

/*
 * Keeps the selected restaurant in one nullable in-memory field; the inherited selectedRestaurant
 * property reads it and every mutator overwrites it.
 */
package com.ralnotra.repository.restaurant.stateHolders

import com.ralnotra.lib.stateholder.restaurant.models.C3SelectedRestaurant

class MutableC3RestaurantStateHolderImpl : MutableC3RestaurantStateHolder {

    // Backing field kept separate so the property getter does not clash with setSelectedRestaurant
    private var currentRestaurant: C3SelectedRestaurant? = null

    override val selectedRestaurant: C3SelectedRestaurant?
        get() = currentRestaurant

    /**
     * Replaces any earlier selection.
     */
    override fun setSelectedRestaurant(c3SelectedRestaurant: C3SelectedRestaurant) {
        this.currentRestaurant = c3SelectedRestaurant
    }

    override fun removeSelectedRestaurant() {
        currentRestaurant = null
    }

    /**
     * Has the same effect as removeSelectedRestaurant, because the selection is the only state
     * held here.
     */
    override fun clearStateHolder() {
        currentRestaurant = null
    }
}

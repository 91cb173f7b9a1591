/*
 * Keeps the selected menu section id in one in-memory field that the read-only property exposes;
 * it is null until set and again after clearStateHolder.
 */
package com.ralnotra.repository.c3restaurantmenu.stateHolders

class MutableC3RestaurantMenuStateHolderImpl: MutableC3RestaurantMenuStateHolder {

    private var selectedMenuSectionId: String? = null

    override val userSelectedMenuSectionId: String?
        get() = selectedMenuSectionId

    override fun clearStateHolder() {
        selectedMenuSectionId = null
    }

    override fun setUserSelectedMenuSectionId(menuSectionId: String) {
        selectedMenuSectionId = menuSectionId
    }

}

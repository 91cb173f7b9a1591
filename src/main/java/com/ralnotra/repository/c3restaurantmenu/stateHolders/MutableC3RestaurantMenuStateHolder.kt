/*
 * Adds write access to the selected menu section id, which can be set or cleared.
 */
package com.ralnotra.repository.c3restaurantmenu.stateHolders

interface MutableC3RestaurantMenuStateHolder: C3RestaurantMenuStateHolder {

    fun setUserSelectedMenuSectionId(menuSectionId: String)

    fun clearStateHolder()

}

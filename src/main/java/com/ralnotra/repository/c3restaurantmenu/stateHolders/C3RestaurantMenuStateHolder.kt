package com.ralnotra.repository.c3restaurantmenu.stateHolders

/**
 * Read-only view of the menu state; changes go through the mutable subtype.
 */
interface C3RestaurantMenuStateHolder {

    // the sectionId selected by the user, if any
    val userSelectedMenuSectionId: String?

}

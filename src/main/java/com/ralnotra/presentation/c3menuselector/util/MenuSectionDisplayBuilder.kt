/*
 * Declares the contract for turning daypart metadata and an optional selected daypart id into
 * displayable menu sections.
 */
package com.ralnotra.presentation.c3menuselector.util

import com.ralnotra.core.menuSection.models.MenuSection
import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenuMeta

interface MenuSectionDisplayBuilder {
    fun generateDisplayableMenuSections(
        dayparts: List<C3RestaurantMenuMeta.Daypart>,
        selectedDaypartId: String?
    ): List<MenuSection>
}

package com.ralnotra.presentation.c3menuselector.util

import com.ralnotra.core.menuSection.models.MenuSection
import com.ralnotra.repository.c3restaurantmenu.builder.MenuSectionContentBuilder
import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenuMeta

/**
 * Builder that generates a list of [MenuSection]s from a [C3RestaurantMenuMeta]
 */
class MenuSectionDisplayBuilderImpl(
    private val contentBuilder: MenuSectionContentBuilder
) : MenuSectionDisplayBuilder {

    /**
     * Generates a list of [MenuSection]s from the given [C3RestaurantMenuMeta.Daypart]s and the id of the
     * current selected daypart.
     * @param dayparts List of [C3RestaurantMenuMeta.Daypart]s, typically from [C3RestaurantMenuMeta] metadata,
     * that will have its content used to generate [MenuSection]s.
     * @param selectedDaypartId ID of the daypart currently selected.
     * @return [List] of [MenuSection]s for use displaying in the Menu Selector.
     *
     */
    override fun generateDisplayableMenuSections(
        dayparts: List<C3RestaurantMenuMeta.Daypart>,
        selectedDaypartId: String?
    ): List<MenuSection> {
        // Keeps the input order and yields one section per daypart, so an empty list gives no
        // sections.
        val sections = dayparts.map { daypart ->
            val icon = contentBuilder.buildIcon(daypart)
            // The id is stringified the same way as in the selection check, so section ids match
            // selected ids.
            val menuId = daypart.id.toString()
            val label = daypart.localizedName
            // Compares string forms: daypart id 3 matches "3". A null selected id matches nothing.
            // Duplicate ids would all be marked selected.
            val isSelected = (selectedDaypartId == daypart.id.toString())
            val menuDisplayTime = contentBuilder.buildTimeDescription(daypart)
            MenuSection(
                menuId = menuId,
                icon = icon,
                menuTitle = label,
                timeDescription = menuDisplayTime,
                selected = isSelected
            )
        }
        return sections
    }

}

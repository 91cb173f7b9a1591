/*
 * Handles the result of loading menus for the selector sheet, with mode picking the branch. Mode 0
 * expects a pair of the available menu types and the saved one. It builds a title, a spacer and
 * one option row per type, then hands the list to the fragment's adapter. Any other mode expects a
 * failure and closes the sheet.
 */
package com

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.ordering.R
import com.ralnotra.ordering.delegates.Headline2Item
import com.ralnotra.ordering.delegates.MenuOptionItem
import com.ralnotra.ordering.menuselector.MenuSelectorBottomSheetDialogFragment
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class MenuSelectorResultHandler(
    private val fragment: MenuSelectorBottomSheetDialogFragment,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                val (restaurantCatalogMenuTypes, savedMenuType) = result as Pair<List<RestaurantCatalogMenuType>, RestaurantCatalogMenuType>
                val items = ArrayList<AdapterDelegateItem>().apply {
                    add(Headline2Item(fragment.getString(R.string.order_orderwall_change_menu_title)))
                    // getDimension gives pixels as a Float, and toInt truncates them, so 16.8
                    // becomes 16.
                    val topPadding = fragment.resources.getDimension(R.dimen.material_baseline_grid_x2).toInt()
                    add(SpaceItem(topPadding))
                    // A row is selected when its id equals the saved type's id, so separate
                    // instances with the same id still match.
                    addAll(
                        restaurantCatalogMenuTypes.map { menuType ->
                            MenuOptionItem(
                                menuType,
                                menuType.id == savedMenuType.id
                            )
                        }
                    )
                }
                fragment.delegatesAdapter.setItems(items)
            }
            else -> {
                result as Throwable
                fragment.dismiss()
            }
        }
    }
}

/*
 * Merges per-weekday override times into a list of menu type calendar items. Each original item is
 * matched to the first override with the same weekday. Its start and end pair then goes through
 * ApplyOpeningHoursDefaultToBeDelete, and the outcome is rewrapped around the item. Finally the
 * per-item outcomes are folded into one result for the whole list.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.OverrideAppliance.Applied
import app.gmal.mop.mcd.restaurantcatalog.OverrideAppliance.ToBeDeleted
import app.gmal.mop.mcd.restaurantcatalog.OverrideAppliance.UnApplied
import app.gmal.mop.mcd.restaurantcatalog.RestaurantInformationOverridesResponse.StoreMenuTypeCalendarItem
import app.gmal.mop.mcd.restaurantcatalog.RestaurantInformationResponse.Response.Restaurant.MenuTypeCalendarItem

object ApplyStoreMenuTypeCalendar : ApplyList<MenuTypeCalendarItem, StoreMenuTypeCalendarItem>() {
    override fun apply(
        original: List<MenuTypeCalendarItem>,
        overrides: List<StoreMenuTypeCalendarItem>
    ): OverrideAppliance<*> {
        // Items without a same-weekday override have no effect, and overrides after the first for
        // a weekday are ignored. An Applied result copies only the new start and end into the
        // item.
        return original.map { orig ->
            overrides.firstOrNull { orig.weekday == it.weekday }?.let { override ->
                when (val result = ApplyOpeningHoursDefaultToBeDelete(
                    Pair(orig.startTime, orig.endTime),
                    Pair(override.startTime, override.endTime)
                )) {
                    is Applied -> Applied(
                        orig.copy(
                            startTime = result.content.first,
                            endTime = result.content.second
                        )
                    )
                    is ToBeDeleted -> ToBeDeleted(orig)
                    is UnApplied -> UnApplied(orig)
                }
            } ?: UnApplied(orig)
        }.let { list ->
            if (list.all { it is UnApplied })
                // Outcomes Applied, ToBeDeleted and UnApplied give Applied with two items,
                // dropping the deleted one. All UnApplied, including an empty list, gives
                // UnApplied of the unchanged items, while all ToBeDeleted gives Applied of an
                // empty list.
                UnApplied(list.map { it.content })
            else
                Applied(list.filter { it !is ToBeDeleted }.map { it.content })
        }
    }
}

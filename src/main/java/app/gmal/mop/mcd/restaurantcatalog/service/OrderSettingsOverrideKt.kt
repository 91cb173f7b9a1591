/*
 * Shared instance with no override data: it reports inactive and null hours on every call.
 */
package app.gmal.mop.mcd.restaurantcatalog.service

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.DayOfWeek
import com.ralnotra.lib.gmalmopcore.time.ExtendedClockImp

val emptyOrderSettingsOverride = OrderSettingsOverride(
    null,
    DayOfWeek.Monday,
    ExtendedClockImp()
)

/*
 * Shares one override that holds no settings and so never reports being active.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.v2.api.DayOfWeek

internal val EmptyOrderSettingsOverride =
    OrderSettingsOverride(null, DayOfWeek.Monday)

/*
 * Converts a string to the PodType constant with exactly that name, for use as the converter
 * PodTypeSerializer passes to its delegate.
 */
package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantOrderSettingOverrideResponse.PodType

object PodTypeSerializerSpecialInlinedInvoke1 : Function1<String, PodType> {
    override fun invoke(it: String): PodType {
            return PodType.valueOf(it)
        }
}

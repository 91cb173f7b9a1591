/*
 * Turns a string into the EatingLocation constant with exactly that name. Enum valueOf is
 * case-sensitive and throws IllegalArgumentException when no constant matches.
 */
package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantOrderSettingOverrideResponse.EatingLocation

object EatingLocationSerializerSpecialInlinedInvoke1 :
    Function1<String, EatingLocation> {
    override fun invoke(it: String): EatingLocation {
            return EatingLocation.valueOf(it)
        }
}

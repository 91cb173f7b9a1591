/*
 * Supplies the EatingLocation serializer by delegating to EnumWithDefaultSerializer, naming it
 * "EatingLocation" and passing UNKNOWN as the default.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2.api

import app.gmal.mop.util.EnumWithDefaultSerializer
import com.i75

object EatingLocationSerializer : i75<RestaurantOrderSettingOverrideResponse.EatingLocation> by EnumWithDefaultSerializer(
    "EatingLocation",
    RestaurantOrderSettingOverrideResponse.EatingLocation.UNKNOWN
)

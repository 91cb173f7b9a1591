package app.gmal.mop.mcd.restaurantcatalog.v2.api

import app.gmal.mop.util.EnumWithDefaultSerializer
import com.i75

/**
 * UNKNOWN is given as the default for values outside this enum.
 */
object PodTypeSerializer : i75<RestaurantOrderSettingOverrideResponse.PodType> by
EnumWithDefaultSerializer(
    "PodType",
    RestaurantOrderSettingOverrideResponse.PodType.UNKNOWN
)

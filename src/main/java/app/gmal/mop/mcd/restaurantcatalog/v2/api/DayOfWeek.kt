package app.gmal.mop.mcd.restaurantcatalog.v2.api

import com.n75
import kotlinx.serialization.SerialName

@n75
enum class DayOfWeek {
    /**
     * Wire names are upper case, so the Kotlin constant names are never serialized.
     */
    @SerialName("SUNDAY") Sunday,
    @SerialName("MONDAY") Monday,
    @SerialName("TUESDAY") Tuesday,
    @SerialName("WEDNESDAY") Wednesday,
    @SerialName("THURSDAY") Thursday,
    @SerialName("FRIDAY") Friday,
    @SerialName("SATURDAY") Saturday
}

/*
 * Enumerates the seven days of the week for serialization, where each constant is read and written
 * as its upper-case name, for example Monday as MONDAY.
 */
package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class DayOfWeek {
    @SerialName("SUNDAY") Sunday,
    @SerialName("MONDAY") Monday,
    @SerialName("TUESDAY") Tuesday,
    @SerialName("WEDNESDAY") Wednesday,
    @SerialName("THURSDAY") Thursday,
    @SerialName("FRIDAY") Friday,
    @SerialName("SATURDAY") Saturday
}

/*
 * Meal periods of the day; kotlinx.serialization reads and writes each one by its capitalized
 * SerialName rather than by its uppercase constant name.
 */
package app.renridex.api.loyalty.v1.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DayPart {
    @SerialName("Breakfast")
    BREAKFAST,

    @SerialName("Lunch")
    LUNCH,

    @SerialName("Dinner")
    DINNER
}

/*
 * Models redemption caps as kotlinx-serializable data: each IntervalLimit pairs a period (unit
 * times count, count defaulting to 1) with a maximum and optional usage, beside an optional
 * overall remaining count.
 */
package app.renridex.api.loyalty.v1.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RedemptionLimits(
    val intervals: List<IntervalLimit> = emptyList(),
    val remaining: Int? = null,
) {
    @Serializable
    data class Interval(
        val unit: IntervalUnit,
        val count: Int = 1,
    ) {
        @Serializable
        enum class IntervalUnit {
            /**
             * Serialized names are "Day", "Week" and "Month", not the upper-case constant names.
             */
            @SerialName("Day")
            DAY,
            @SerialName("Week")
            WEEK,
            @SerialName("Month")
            MONTH,
        }
    }

    /**
     * When used is absent from the input, it decodes as null.
     */
    @Serializable
    data class Limit(
        val max: Int,
        val used: Int? = null,
    )

    @Serializable
    data class IntervalLimit(
        val interval: Interval,
        val limit: Limit,
    )
}

package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.datetime.LocalTime

/**
 * A Point of Distribution type in how an order based on a [Basket] can be picked-up from a
 * restaurant.
 *
 * @param locationId The identifier of the restaurant in our domain.
 * @param openingHours The opening hours of the distribution point.
 * @param eatingLocationOptions The eating locations available for this distribution point.
 * @param takeoutFee The takeout fee price as a formatted string, or `null` if there is no fee.
 */
public data class PointOfDistribution(
    public val type: PodType,
    public val name: String,
    public val locationId: Int,
    public val openingHours: OpeningHours,
    public val eatingLocationOptions: List<EatingLocation>,
    public val takeoutFee: String? = null,
) {
    /** Whenever this distribution point requires the client to choose an eating location. */
    val needsEatingLocationChoice: Boolean = eatingLocationOptions.size > 1

    /**
     * The formatted strings are for display. The raw LocalTime values carry no date, so when
     * closesFollowingDay is true, rawEndTime can be earlier than rawStartTime (e.g. 11:00 to
     * 02:30). Comparing a time against both bounds directly would then wrongly report closed.
     */
    data class OpeningHours(
            /** Formatted time the restaurant opens (e.g. "11am"). */
            public val opensAt: String,
            /** Formatted time the restaurant closes (e.g. "2:30am"). */
            public val closesAt: String,
            /** Whenever the closing time is on the following day (e.g. closesAt is 2am). */
            public val closesFollowingDay: Boolean,
            /** The current opening status. */
            public val status: OpeningStatus,
            internal val rawStartTime: LocalTime,
            internal val rawEndTime: LocalTime,
    )
}

/*
 * Holds a typed note with a preformatted price string and optional time windows, serializable with
 * kotlinx.serialization; timeRange defaults to empty when absent.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.datetime.LocalTime
import kotlinx.datetime.serializers.LocalTimeIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
public data class AdditionalNote(
    val type: AdditionalNoteType,
    val formattedPrice: String,
    val timeRange: List<TimeRange> = emptyList(),
) {
    /**
     * Constants serialize by their declared names, such as "SugarLevy".
     */
    @Serializable
    public enum class AdditionalNoteType {
        BottleDeposit,
        SugarLevy,
        TimeRestriction;
    }

    /**
     * Times serialize as ISO-8601 strings, such as "10:30".
     */
    @Serializable
    public data class TimeRange(
        @Serializable(with = LocalTimeIso8601Serializer::class)
        val start: LocalTime,
        @Serializable(with = LocalTimeIso8601Serializer::class)
        val end: LocalTime,
    )
}

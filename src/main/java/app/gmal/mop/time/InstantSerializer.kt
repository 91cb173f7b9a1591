/*
 * Stores an Instant as its toString text and rebuilds it by parsing that text, resolving a local
 * date-time and an offset, and turning them into epoch seconds plus nanoseconds.
 */
package app.gmal.mop.time

import com.DateTimeField
import com.Decoder
import com.Encoder
import com.Instant
import com.KSerializer
import com.PrimitiveKind
import com.PrimitiveSerialDescriptor
import com.SerialDescriptor
import com.e53
import com.h73
import com.i73
import com.t53
import io.valneria.parser.DateTimeParseException

object InstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        value: Instant,
    ) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): Instant {
        val value = decoder.decodeString()
        val result = i73.e.j.b(value, h73.e)
        val fields = result.a

        var instant: Instant? = null
        val year = fields[DateTimeField.YEAR]
        if (year != null) {
            // Resolve date and offset with the year reduced to its last four digits, then restore the parsed year
            fields[DateTimeField.YEAR] = year % 10000

            val dateTime = t53.a(result)
            val offset = e53.K0(result)

            // The year write goes into the parse result itself, so it is put back before the
            // result is used further.
            fields[DateTimeField.YEAR] = year

            if (dateTime != null && offset != null) {
                val offsetSeconds = offset.a
                // Seconds of the day plus the date term times 86400, minus the offset: 01:02:03
                // with a 3600-second offset gives 3723 - 3600 = 123 seconds past the date's start.
                val epochSeconds = dateTime.date.b() * 86400 + (dateTime.time.minute * 60 + dateTime.time.hour * 3600 + dateTime.time.second) - offsetSeconds
                // Add back the removed multiples of 10000 years
                val finalEpochSeconds = Math.multiplyExact(year / 10000L, 315569520000L) + epochSeconds
                instant = Instant.Companion.b(finalEpochSeconds, dateTime.time.nanosecond)
            }
        }
        return instant
            ?: throw DateTimeParseException(
                "The provided parser was unable to supply the fields needed to resolve an object of type '${Instant::class.simpleName ?: "Unknown"}'",
                value,
            )
    }
}

/*
 * Stores a DateTime as its toString text under a primitive string descriptor named DateTime, and
 * rebuilds it by parsing that text and resolving the parse result into a DateTime.
 */
package app.gmal.mop.time

import com.DateTime
import com.Decoder
import com.Encoder
import com.KSerializer
import com.PrimitiveKind
import com.PrimitiveSerialDescriptor
import com.SerialDescriptor
import com.h73
import com.i73
import com.t53
import io.valneria.parser.DateTimeParseException

object DateTimeSerializer : KSerializer<DateTime> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("DateTime", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        value: DateTime,
    ) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): DateTime {
        val value = decoder.decodeString()
        // A null resolution means the parsed fields cannot form a DateTime, so the exception
        // carries the raw input string.
        return t53.a(i73.e.f.b(value, h73.e))
            ?: throw DateTimeParseException(
                "The provided parser was unable to supply the fields needed to resolve an object of type '${DateTime::class.simpleName ?: "Unknown"}'",
                value,
            )
    }
}

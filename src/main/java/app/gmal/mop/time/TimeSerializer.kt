/*
 * Stores a Time as its toString text under a primitive string descriptor named Time, and rebuilds
 * it by handing the decoded string to TimeParser, so any parse failure surfaces from there.
 */
package app.gmal.mop.time

import com.Decoder
import com.Encoder
import com.KSerializer
import com.PrimitiveKind
import com.PrimitiveSerialDescriptor
import com.SerialDescriptor
import com.Time

object TimeSerializer : KSerializer<Time> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Time", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        value: Time,
    ) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): Time {
        val value = decoder.decodeString()
        return TimeParser(value).parse()
    }
}

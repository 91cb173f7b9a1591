/*
 * Encodes a kotlinx DayOfWeek as a primitive int. It folds ISO numbering, where Monday is 1 and
 * Sunday is 7, into 0..6.
 */
package app.gmal.mop.time

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.isoDayNumber
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes the [DayOfWeek] type as an int with the following mapping:
 *
 * - [DayOfWeek.SUNDAY] -> 0
 * - [DayOfWeek.MONDAY] -> 1
 * - [DayOfWeek.TUESDAY] -> 2
 * - ...
 * - [DayOfWeek.SATURDAY] -> 6
 *
 */
@Deprecated(message = "Not in use anymore")
internal object DayOfWeekSerializer : KSerializer<DayOfWeek> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DayOfWeek", PrimitiveKind.INT)

    /**
     * Only 0 is special-cased. Every other number goes to the ISO DayOfWeek(Int) factory, so 7
     * also decodes to Sunday and numbers outside 0..7 fail there.
     */
    override fun deserialize(decoder: Decoder): DayOfWeek = when (val dayNumber = decoder.decodeInt()) {
        0 -> DayOfWeek.SUNDAY
        else -> DayOfWeek(dayNumber)
    }

    /**
     * isoDayNumber % 7 turns Sunday's 7 into 0 and leaves Monday's 1 through Saturday's 6
     * unchanged.
     */
    override fun serialize(encoder: Encoder, value: DayOfWeek) = encoder.encodeInt(value.isoDayNumber % 7)
}

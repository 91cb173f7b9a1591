package com.ralnotra.core.json.serializers

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.isoDayNumber
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * There is an odd quirk with the Plexure API where day of week 0 means Monday (leading to non-ISO offsets)
 *  so we need this serializer to handle dealing with the mapping to/from the actual DayOfWeek values coming off the API:
 *  Example data: mon-fri: dow.list = [0, 1, 2, 3, 4]
 *
 * To determine DayOfWeek from dow list values, convert to dowOffset=0 (subtract 1 from each value)
 *  For us, ISO day of week values are still what we want to use.
 *  converting to ISODayOfWeek:        MON    TUE    WED   THU    FRI    SAT    SUN
 *  Plexure (non ISO) EPOCH-OFFSET :   -1     0      1     2      3      4      5
 *  Plexure (non ISO) dow list values: 0      1      2     3      4      5      6
 *
 *  == :: dow = non-iso(iso)
 *        mon: 0 = non-iso(iso) <=> 0 = non-iso(1)
 *        tue: 1 = non-iso(iso) <=> 1 = non-iso(2)
 *        wed: 2 = non-iso(iso) <=> 2 = non-iso(3)
 *        thu: 3 = non-iso(iso) <=> 3 = non-iso(4)
 *        fri: 4 = non-iso(iso) <=> 4 = non-iso(5)
 *        sat: 5 = non-iso(iso) <=> 5 = non-iso(6)
 *        ... etc
 */

object PlexureDayOfWeekSerializer : KSerializer<DayOfWeek> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DayOfWeekList", PrimitiveKind.INT)

    /**
     * Plexure numbers days from 0 for Monday, one below ISO.
     */
    override fun deserialize(decoder: Decoder): DayOfWeek {
        return decoder.decodeInt().toDayOfWeek()
    }

    override fun serialize(encoder: Encoder, value: DayOfWeek) {
        encoder.encodeInt(value.toPlexureDayOrdinal())
    }
}

/**
 * 0 maps to Monday and 6 to Sunday. Any value outside 0..6 makes DayOfWeek() throw, so decoding
 * fails.
 */
private fun Int.toDayOfWeek(): DayOfWeek = DayOfWeek(this + 1)

/**
 * This is the inverse of toDayOfWeek: Sunday, ISO 7, writes 6.
 */
private fun DayOfWeek.toPlexureDayOrdinal(): Int = isoDayNumber - 1

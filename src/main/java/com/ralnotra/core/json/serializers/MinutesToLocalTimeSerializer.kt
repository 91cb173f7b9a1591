/*
 * Reads JSON integers as minutes past midnight and writes LocalTime back the same way.
 */
package com.ralnotra.core.json.serializers

import kotlinx.datetime.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes minutes since midnight to [LocalTime] and vice versa.
 */
object MinutesToLocalTimeSerializer : KSerializer<LocalTime> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalTime", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): LocalTime {
        // Minutes are scaled to seconds because LocalTime is built from second-of-day, so 90 × 60
        // = 5400 gives 01:30.
        return LocalTime.fromSecondOfDay(decoder.decodeInt() * 60)
    }

    override fun serialize(encoder: Encoder, value: LocalTime) {
        // Integer division drops leftover seconds: 01:30:45 is 5445 s and is written as 90.
        encoder.encodeInt(value.toSecondOfDay() / 60)
    }
}

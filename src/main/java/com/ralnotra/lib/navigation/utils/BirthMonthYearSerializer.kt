/*
 * Serializes a nullable LocalDate as a "year-month" string, dropping the day when writing and
 * filling in day 1 when reading. A string that is not exactly two dash-separated parts, or that
 * fails to parse, reads as null instead of throwing.
 */
package com.ralnotra.lib.navigation.utils

import kotlinx.datetime.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BirthMonthYearSerializer : KSerializer<LocalDate?> {
    override val descriptor: SerialDescriptor = LocalDate.serializer().descriptor

    override fun deserialize(decoder: Decoder): LocalDate? {
        return try {
            val split = decoder.decodeString().split("-").takeIf { it.size == 2 } ?: return null
            val (year, month) = split
            // For example, "1990-05" becomes LocalDate(1990, 5, 1). "1990-13" throws inside the
            // constructor, and the catch turns that into null.
            LocalDate(year.toInt(), month.toInt(), 1)
        } catch (e: Exception) {
            null
        }
    }

    override fun serialize(encoder: Encoder, value: LocalDate?) {
        if (value == null) {
            encoder.encodeNull()
        } else {
            // Drops the day part, keeping "year-month"
            encoder.encodeString(value.toString().substringBeforeLast("-"))
        }
    }
}

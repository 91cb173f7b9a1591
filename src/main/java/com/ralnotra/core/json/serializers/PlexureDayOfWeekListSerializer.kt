/*
 * Encodes a list of DayOfWeek as a JSON array of Plexure day numbers by wrapping ListSerializer
 * around PlexureDayOfWeekSerializer, so Monday to Friday becomes [0, 1, 2, 3, 4].
 */
package com.ralnotra.core.json.serializers

import kotlinx.datetime.DayOfWeek
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlexureDayOfWeekListSerializer : KSerializer<List<DayOfWeek>> {
    private val listSerializer: KSerializer<List<DayOfWeek>> = ListSerializer(PlexureDayOfWeekSerializer)

    /**
     * Reuses the list descriptor so the format sees an ordinary array.
     */
    override val descriptor: SerialDescriptor =
        listSerializer.descriptor

    override fun deserialize(decoder: Decoder): List<DayOfWeek> {
        return decoder.decodeSerializableValue(listSerializer)
    }

    override fun serialize(encoder: Encoder, value: List<DayOfWeek>) {
        encoder.encodeSerializableValue(listSerializer, value)
    }
}

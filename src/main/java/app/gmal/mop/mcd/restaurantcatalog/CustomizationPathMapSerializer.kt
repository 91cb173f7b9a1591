/*
 * Encodes a map keyed by CustomizationPath as a list of key-value pairs and decodes that list back
 * into a map, using one list serializer for both directions and exposing that list's descriptor.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A serializer for a map based on [CustomizationPath]
 * @param T the value of the map (K, T)
 */
open class CustomizationPathMapSerializer<T>(
    valueSerializer: KSerializer<T>,
) : KSerializer<Map<CustomizationPath, T>> {
    private val listSerializer = ListSerializer(
        PairSerializer(
            keySerializer = CustomizationPath.serializer(),
            valueSerializer = valueSerializer,
        ),
    )

    override val descriptor: SerialDescriptor = listSerializer.descriptor

    override fun deserialize(decoder: Decoder): Map<CustomizationPath, T> {
        // toMap keeps the last value when the list repeats a key.
        return decoder.decodeSerializableValue(listSerializer).toMap()
    }

    override fun serialize(encoder: Encoder, value: Map<CustomizationPath, T>) {
        // Pair order follows the map's iteration order.
        encoder.encodeSerializableValue(listSerializer, value.toList())
    }
}

/*
 * Encodes a store area as its constant's name and decodes it by exact, case-sensitive name
 * matching, so the wire form is a single string.
 */
package app.gmal.mop.mcd.order.v2.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PointOfDistributionSerializer : KSerializer<StoreArea> {
    /**
     * Declares a primitive string, which matches the single value that serialize writes and
     * deserialize reads.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun serialize(encoder: Encoder, value: StoreArea) {
        encoder.encodeString(value.name)
    }

    // Names that match no store area are read as UNKNOWN.
    override fun deserialize(decoder: Decoder): StoreArea {
        val pointOfDistribution = decoder.decodeString()
        return StoreArea.values().find { it.name == pointOfDistribution } ?: StoreArea.UNKNOWN
    }
}

/*
 * Serializes StoreArea as a string holding its enum constant name. On decode, a name with no
 * matching constant becomes StoreArea.UNKNOWN instead of failing the whole parse.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PointOfDistributionSerializer : KSerializer<StoreArea> {

    /**
     * Reusing the String descriptor makes StoreArea appear as a plain primitive string in the
     * serial schema.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun deserialize(decoder: Decoder): StoreArea {
        val value = decoder.decodeString()
        // Scans every constant on each decode, and the comparison is exact and case-sensitive.
        return StoreArea.values().find { it.name == value }
            ?: StoreArea.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: StoreArea) {
        encoder.encodeString(value.name)
    }
}

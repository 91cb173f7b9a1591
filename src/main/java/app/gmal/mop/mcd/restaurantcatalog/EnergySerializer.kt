/*
 * Serializes Energy with kotlinx.serialization as a two-field structure of nullable doubles, with
 * energy at index 0 and kCal at index 1, and decodes such a structure back into an EnergyValue.
 * The descriptor fixes those indices, so deserialize and serialize must keep using the same
 * positions.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object EnergySerializer : KSerializer<Energy> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Energy") {
        // Element names come from EnergyValue's property names, so renaming those properties
        // changes the serialized field names.
        element<Double?>(EnergyValue::energy.name)
        element<Double?>(EnergyValue::kCal.name)
    }

    override fun deserialize(decoder: Decoder): Energy {
        return decoder.decodeStructure(descriptor) {
            var energy: Double? = null
            var kCal: Double? = null

            // Reads elements in whatever order the format yields until DECODE_DONE; absent fields
            // stay null, e.g. input with only kCal gives EnergyValue(null, kCal).
            while (true) {
                when (val index = decodeElementIndex(EnergySerializer.descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> energy = decodeSerializableElement(EnergySerializer.descriptor, 0, Double.serializer().nullable)
                    1 -> kCal = decodeSerializableElement(EnergySerializer.descriptor, 1, Double.serializer().nullable)
                    else -> error("Unexpected index: $index")
                }
            }

            EnergyValue(energy, kCal)
        }
    }

    override fun serialize(encoder: Encoder, value: Energy) {
        encoder.encodeStructure(descriptor) {
            // Both fields are passed to the encoder, including null ones.
            encodeSerializableElement(EnergySerializer.descriptor, 0, Double.serializer().nullable, value.energy)
            encodeSerializableElement(EnergySerializer.descriptor, 1, Double.serializer().nullable, value.kCal)
        }
    }
}

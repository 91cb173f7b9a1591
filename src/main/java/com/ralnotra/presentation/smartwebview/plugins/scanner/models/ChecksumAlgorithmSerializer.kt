/*
 * Wraps an EnumWithDefaultSerializer built over all ChecksumAlgorithm entries with Unknown as its
 * default, and forwards decoding, encoding and the descriptor to it.
 */
package com.ralnotra.presentation.smartwebview.plugins.scanner.models

import com.ralnotra.core.json.serializers.EnumWithDefaultSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ChecksumAlgorithmSerializer : KSerializer<ChecksumAlgorithm> {

    /**
     * Created once for the object; because values come from entries, a constant added to the enum
     * is included here without further change.
     */
    private val enumSerializer = EnumWithDefaultSerializer(
        serialName = "ChecksumAlgorithm",
        default = ChecksumAlgorithm.Unknown,
        values = ChecksumAlgorithm.entries
    )

    override fun deserialize(decoder: Decoder): ChecksumAlgorithm {
        return enumSerializer.deserialize(decoder)
    }

    override val descriptor: SerialDescriptor
        get() = enumSerializer.descriptor

    override fun serialize(encoder: Encoder, value: ChecksumAlgorithm) {
        enumSerializer.serialize(encoder, value)
    }
}

/*
 * Wraps an EnumWithDefaultSerializer built over all ScannerMode entries with Unknown as its
 * default, and forwards decoding, encoding and the descriptor to it.
 */
package com.ralnotra.presentation.smartwebview.plugins.scanner.models

import com.ralnotra.core.json.serializers.EnumWithDefaultSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ScannerModeSerializer : KSerializer<ScannerMode> {

    /**
     * ScannerPlugin rejects Unknown with invalidScanMode, so a request that ends up with this
     * default gets an error result instead of a scan.
     */
    private val enumSerializer = EnumWithDefaultSerializer(
        serialName = "ScannerMode",
        default = ScannerMode.Unknown,
        values = ScannerMode.entries
    )

    override fun deserialize(decoder: Decoder): ScannerMode {
        return enumSerializer.deserialize(decoder)
    }

    override val descriptor: SerialDescriptor
        get() = enumSerializer.descriptor

    override fun serialize(encoder: Encoder, value: ScannerMode) {
        enumSerializer.serialize(encoder, value)
    }
}

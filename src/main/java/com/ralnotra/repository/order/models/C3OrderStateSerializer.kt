/*
 * Converts C3OrderState to and from one plain string, reading through fromString and writing
 * rawValue.
 */
package com.ralnotra.repository.order.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object C3OrderStateSerializer : KSerializer<C3OrderState> {

    /**
     * A primitive string descriptor makes formats write the state as a bare string, not a nested
     * object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("C3OrderState", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): C3OrderState {
        // Any handling of unrecognised text is left to fromString.
        return C3OrderState.fromString(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: C3OrderState) {
        encoder.encodeString(value.rawValue)
    }
}
